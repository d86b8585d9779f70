package scrolling

import ai.zalvilix.wire.feed.FeedFragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps [fragment]'s isScrolling flag in step with the list; when the list comes to rest and a
 * pending response waits for it, that response is applied.
 */
class ScrollTracker(val fragment: FeedFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.isScrolling.value = newState != RecyclerView.SCROLL_STATE_IDLE
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.applyPendingWhenIdle) {
            fragment.applyPendingWhenIdle = false
            fragment.applyPendingResponse()
        }
    }
}
