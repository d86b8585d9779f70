package app.feed3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

/**
 * Follows the rows of [listState] on screen while [holder] is visible and hands their targets to
 * the holder's [HScrollHolder.switcher]; suspends until cancelled.
 */
suspend fun collectImpressions(holder: HScrollHolder, listState: LazyListState) {
    val report = holder.switcher ?: return
    snapshotFlow {
        val targets = holder.targets.orEmpty()
        if (!holder.visibleState.value) {
            emptyList()
        } else {
            listState.layoutInfo.visibleItemsInfo.mapNotNull { targets.getOrNull(it.index) }
        }
    }.collect { visible -> report(visible) }
}
