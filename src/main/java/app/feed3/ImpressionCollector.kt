package app.feed3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

/**
 * Follows the rows of [listState] on screen while [holder] is visible and hands their targets to
 * the holder's [HScrollHolder.switcher] as the ones that appeared and the ones that left; suspends
 * until cancelled.
 */
suspend fun collectImpressions(holder: HScrollHolder, listState: LazyListState) {
    val report = holder.switcher ?: return
    var shown = emptySet<Any>()
    snapshotFlow {
        val targets = holder.targets.orEmpty()
        if (!holder.visibleState.value) {
            emptyList()
        } else {
            listState.layoutInfo.visibleItemsInfo.mapNotNull { targets.getOrNull(it.index) }
        }
    }.collect { visible ->
        val now = visible.toSet()
        report.onSelectionChanged(now - shown, shown - now)
        shown = now
    }
}
