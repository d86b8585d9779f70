package paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** Calls [loadMore] when the list's last visible row comes within [threshold] rows of its end. */
@Composable
fun LoadMoreOnScroll(state: LazyListState, threshold: Int, loadMore: () -> Unit) {
    LaunchedEffect(state) {
        snapshotFlow {
            val info = state.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - threshold
        }.distinctUntilChanged().filter { it }.collect { loadMore() }
    }
}
