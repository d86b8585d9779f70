package app.feed3

import tasks.TaskScope

/** Runs [holder]'s hscroll impression tracking for [listState]. */
fun impressionTracking(
    holder: ScrollingSectionHolder,
    listState: q4.a0_2,
): suspend TaskScope.() -> Unit = {
    holder.trackImpressions(listState)
}
