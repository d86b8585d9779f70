package feedcore

import ai.zalvilix.wire.feed.FeedFragment
import kotlinx.coroutines.CoroutineScope

/** Runs once a pending response has been applied: the feed list goes back to its top. */
class ResponseAppliedTask(val fragment: FeedFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding?.feedRecyclerView?.scrollToPosition(0)
    }
}
