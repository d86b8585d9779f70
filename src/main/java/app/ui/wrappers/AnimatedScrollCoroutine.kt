/*
 * Suspends while a pager animates to the given page with no offset.
 */
package app.ui.wrappers

import androidx.compose.foundation.pager.PagerState

internal suspend fun animatedScroll(lazyListState: PagerState, itemIndex: Int) {
    lazyListState.animateScrollToPage(itemIndex, 0.0f)
}
