package app.inbox

import androidx.compose.foundation.lazy.LazyListState

class ThreadLoadLambda (private val repository: LazyListState) {
    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        // Brings the list back to its first item with no offset.
        repository.scrollToItem(0, 0)
    }
}
