/*
 * Turns a lazy list's scroll position into load-more calls for paging.
 */
package refresh

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** Calls [onLoadMore] once each time the list comes within [threshold] items of its end. */
@Composable
fun LoadMoreEffect(listState: LazyListState, threshold: Int, onLoadMore: () -> Unit) {
    val nearEnd = remember(listState) {
        derivedStateOf {
            val info = listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            // With threshold 5 and 20 items, this becomes true once index 14 is visible; an empty
            // or not yet laid out list gives false.
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - threshold
        }
    }
    // Keyed on the boolean, so the effect reruns only when nearEnd flips, and it calls onLoadMore
    // on each flip to true.
    LaunchedEffect(nearEnd.value) { if (nearEnd.value) onLoadMore() }
}
