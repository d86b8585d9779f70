/*
 * A suspend action that jumps the given lazy list back to its first item at zero offset.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class FeedLoadCoroutine(
    val feedSource: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        feedSource.scrollToItem(0, 0)
    }
}
