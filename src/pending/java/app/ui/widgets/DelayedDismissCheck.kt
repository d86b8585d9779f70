package app.ui.widgets

import m4.c

/**
 * Both events are passed to a() only when a second event arrives within the wait, the reference
 * holds a value and the condition accepts it.
 */
suspend fun DelayedDismissCheck(
    collectable: h6.p0_2,
    readableRef: h5.k1_2,
    condition: (Int) -> Boolean
) {
    val down = collectable.c() as h6.x_2
    // An h6.l_2 thrown while waiting or checking ends the check quietly, without calling a() on
    // either event.
    try {
        // Waits at most 300 ms for the next press
        val next = collectable.g(300L) { c() } as h6.x_2?
        if (next != null) {
            val readable = readableRef.value as u6.c0_2?
            if (readable != null) {
                if (condition(readable.m(next.c))) {
                    down.a()
                    next.a()
                }
            }
        }
    } catch (e: h6.l_2) {
    }
}
