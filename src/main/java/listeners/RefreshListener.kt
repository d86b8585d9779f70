/*
 * Sends a pull-to-refresh gesture to the reload method of the fragment that its kind selects. The
 * target is cast to that fragment type.
 */
package listeners

import ai.zalvilix.wire.search.SearchResultsFragment
import ai.zalvilix.wire.feed.FeedFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh listener; kind 2: reloads a FeedFragment; kind 7: reloads a SearchResultsFragment. */
class RefreshListener(val kind: Int, val target: Any) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // If a target does not match its kind, the cast fails. An unknown kind throws.
        when (kind) {
            2 -> (target as FeedFragment).refresh()
            7 -> (target as SearchResultsFragment).loadResults()
            else -> throw IllegalStateException("Unknown refresh listener $kind")
        }
    }
}
