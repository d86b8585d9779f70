/*
 * Suspend function object that animates the holder's scroll state to targetIndex, treated as a
 * pixel offset, using ScrollAnimationSpec.
 */
package app.ui.widgets

import kotlinx.coroutines.CoroutineScope

class ScrollToEndCoroutine(
    val holder: ScrollStateHolder,
    val targetIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.scrollState.animateScrollTo(targetIndex, ScrollAnimationSpec)
    }
}
