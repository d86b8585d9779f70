/*
 * Scrolls a lazy list to a message by id, searching the fragment's current messages from the end.
 * With duplicate ids the last match wins, and an absent id leaves the list where it is.
 */
package app.inbox

import ai.zalvilix.wire.threads.ThreadFragment
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToMessageCoroutine(
    private val fragment: ThreadFragment,
    private val listState: LazyListState,
    private val messageId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val messages = fragment.messages.value
        val index = messages.indexOfLast { it.messageId == messageId }
        if (index < 0) return
        listState.scrollToItem(index, -20)
    }
}
