package app.ui.wrappers

import androidx.compose.foundation.pager.PagerState as ContactPermissionState

internal suspend fun animatedScroll(lazyListState: ContactPermissionState, itemIndex: Int) {
    // The offset is always 0, so callers choose only the index.
    lazyListState.animateScrollToPage(itemIndex, 0.0f)
}
