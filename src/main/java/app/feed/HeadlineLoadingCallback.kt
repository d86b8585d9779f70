/*
 * Handles a headline cluster load result, with the constructor's kind choosing between the error
 * path and the success path. Success updates the fragment's state holders and may scroll its list
 * back to the top.
 */
package app.feed

import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.models.responses.HeadlineClusterResponse
import app.network.ApiError
import kotlinx.coroutines.launch

internal class HeadlineLoadingCallback(private val fragment: HeadlineFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        when (this.kind) {
            // Kind 0 expects an ApiError and only flags the empty state, leaving the other holders
            // as they were.
            0 -> {
                val error = response as ApiError
                this.fragment.showEmptyState.value = true
            }
            else -> {
                // Any other kind expects a HeadlineClusterResponse, and the cast throws on any
                // other value.
                val headlineClusterResponse = response as HeadlineClusterResponse
                this.fragment.showEmptyState.value = false
                this.fragment.showErrorState.value = true
                // Stores the response cursor on the fragment for a later page load.
                this.fragment.pendingState.value = headlineClusterResponse.cursor
                val feedSourceState = this.fragment.filterState
                // Scroll back to the top only when the list has moved past its first item.
                if (feedSourceState != null && feedSourceState.firstVisibleItemIndex > 0) {
                    val coroutineScope = this.fragment.scope
                    if (coroutineScope != null) {
                        // The scroll is launched asynchronously in the fragment's scope, so it
                        // runs after this callback has returned, and it is skipped silently when
                        // no scope is set.
                        coroutineScope.launch(block = FeedLoadCoroutine(feedSourceState))
                    }
                }
            }
        }
    }
}
