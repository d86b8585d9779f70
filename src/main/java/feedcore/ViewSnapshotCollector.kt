package feedcore

import ai.zalvilix.wire.feed.FeedFragment

/** Shows the refreshing flag read by FeedFragmentAction(4) on the feed's pull-to-refresh indicator. */
class ViewSnapshotCollector(val fragment: FeedFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        fragment.binding?.feedSwipeRefresh?.isRefreshing = value == true
    }
}
