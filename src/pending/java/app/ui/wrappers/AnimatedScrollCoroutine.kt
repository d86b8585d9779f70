package app.ui.wrappers

import ee.ContactPermissionState

internal suspend fun animatedScroll(lazyListState: ContactPermissionState, itemIndex: Int) {
    // The offset is always 0, so callers choose only the index.
    lazyListState.animateScrollTo(itemIndex, 0.0f)
}
