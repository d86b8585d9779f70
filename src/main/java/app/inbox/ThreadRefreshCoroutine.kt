package app.inbox

import ai.zalvilix.wire.threads.ThreadFragment
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ThreadRefreshCoroutine(
    private val state: LazyListState,
    private val fragment: ThreadFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only scroll back to the first item when already close to it.
        if (state.firstVisibleItemIndex <= 2) {
            state.scrollToItem(0)
            // Marked seen only after the jump to the top; past index 2 neither the scroll nor the
            // marking happens.
            fragment.markSeenAndDismissNotifications()
        }
    }
}
