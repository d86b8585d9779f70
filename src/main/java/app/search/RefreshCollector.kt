/*
 * Copies each emitted Boolean onto the feed swipe-refresh indicator; binding must be non-null when
 * this runs, or the !! throws.
 */
package app.search

import ai.zalvilix.wire.search.SearchResultsFragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshCollector(
    val fragment: SearchResultsFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isRefreshing: Boolean) {
        (fragment.binding!!.feedSwipeRefresh).isRefreshing = isRefreshing
    }

}
