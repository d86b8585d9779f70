/*
 * Draws the headline clusters in a lazy column whose scroll position lives in the caller's
 * LazyListState; a tap on a cluster pushes, through the fragment's navigator, a new feed fragment
 * limited to that cluster's article ids, tagged "feed_headlines_unit" and set to force-refresh.
 */
package app.feed

import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.models.responses.HeadlineCluster
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callbacks3.createNavigator
import app.reading.ui.HeadlineClusterItem
import app.wire.util.WireUtils

/**
 * The headlines tab's list: one item per cluster; a tap opens a feed of the cluster's articles.
 */
@Composable
fun HeadlineClusterList(state: LazyListState, clusters: List<HeadlineCluster>, fragment: HeadlineFragment) {
    LazyColumn(modifier = Modifier.fillMaxSize(), state = state) {
        // Items are keyed by cluster id, so item state follows a cluster when the list reorders;
        // the ids must be unique, or LazyColumn throws. Only index 0 gets isFirst.
        itemsIndexed(clusters, key = { _, cluster -> cluster.id }) { index, cluster ->
            HeadlineClusterItem(
                headline = cluster,
                onClick = {
                    createNavigator(fragment).push(
                        WireUtils.newFeedFragment(ArticleListFilter(cluster.articleIDs, "feed_headlines_unit"), FeedRefreshMode.FORCE_REFRESH)
                    )
                },
                isFirst = index == 0,
            )
        }
    }
}
