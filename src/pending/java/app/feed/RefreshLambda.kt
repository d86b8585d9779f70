/*
 * Waits for the first value of a snapshot flow built over the owner's list state and reads it as a
 * count. If the count is non-zero, it sets the tracker's scrolled flag.
 */
package app.feed

import app.compose2.FeedListState
import app.reading.ui.ComposeRuntime
import types.FlowOperators

class RefreshLambda(
    val param: ImpressionTracker,
    val owner: FeedListState,
) {
    suspend fun invoke() {
        // Suspends until the flow emits, and a value that is not a Number throws
        // ClassCastException.
        val count = (FlowOperators.first(
            FollowResponseHandler(
                ComposeRuntime.snapshotFlow(ChainingViewModel(owner, 0)),
                0,
            ),
        ) as Number).toInt()

        // Set the flag once a non-zero count has been observed.
        if (!param.scrolled && count != 0) {
            param.scrolled = true
        }
    }
}
