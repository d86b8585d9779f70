package ai.zalvilix.wire.profile.stats

import ai.zalvilix.wire.models.CategoryEntry
import ai.zalvilix.wire.models.PublisherEntry
import ai.zalvilix.wire.models.TopicCluster
import androidx.fragment.app.Fragment
import app.callbacks3.createNavigator
import app.feed.ArticleListFilter
import app.feed.CategoryFilter
import app.feed.FeedRefreshMode
import app.feed.PublisherFilter
import app.wire.util.WireUtils.Companion.newFeedFragment

/** A tapped topic of [TopicStatsFragment] opens the feed of its read articles. */
class TopicClickAction(private val fragment: TopicStatsFragment) : (TopicCluster) -> Unit {
    override fun invoke(topic: TopicCluster) =
        openFeed(fragment, newFeedFragment(ArticleListFilter(topic.articleIDs, fragment.screenName, topic.title), FeedRefreshMode.FORCE_REFRESH))
}

/** A tapped publisher of [PublisherStatsFragment] opens the publisher's feed. */
class PublisherStatsAction(private val fragment: PublisherStatsFragment) : (PublisherEntry) -> Unit {
    override fun invoke(entry: PublisherEntry) =
        openFeed(fragment, newFeedFragment(PublisherFilter(entry.publisher.id), FeedRefreshMode.FORCE_REFRESH))
}

/** A tapped category of [CategoryStatsFragment] opens the category's feed. */
class CategoryStatsAction(private val fragment: CategoryStatsFragment) : (CategoryEntry) -> Unit {
    override fun invoke(entry: CategoryEntry) =
        openFeed(fragment, newFeedFragment(CategoryFilter(entry.category.id, false), FeedRefreshMode.FORCE_REFRESH))
}

private fun openFeed(from: Fragment, feed: Fragment) {
    createNavigator(from).push(feed)
}
