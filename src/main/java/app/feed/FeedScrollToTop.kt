/*
 * Scrolls the fragment's feed list to position 0 when invoked with a coroutine scope and
 * continuation.
 */
package app.feed

import ai.zalvilix.wire.feed.FeedFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FeedScrollToTop(
    val fragment: FeedFragment,
) : Function2<CoroutineScope, Continuation<Unit>, Any> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any {
        // A null binding throws NullPointerException here.
        fragment.binding!!.feedRecyclerView.scrollToPosition(0)
        return Unit
    }
}
