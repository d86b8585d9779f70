package listeners

import ai.zalvilix.wire.feed.FeedFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh listener; kind 2: reloads a FeedFragment. */
class RefreshListener(val kind: Int, val target: Any) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            2 -> (target as FeedFragment).refresh()
            else -> throw IllegalStateException("Unknown refresh listener $kind")
        }
    }
}
