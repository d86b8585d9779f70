/*
 * Suspends until cancelled, reporting the list's first visible item index each time it changes.
 * Equal consecutive values are dropped, so scrolling within one item emits nothing.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class PostSourceCollector(
    val source: LazyListState, val onEmit: (Int) -> Unit
) {
    suspend operator fun invoke() {
        val flow = snapshotFlow { source.firstVisibleItemIndex }.distinctUntilChanged()
        flow.collect { onEmit(it) }
    }
}
