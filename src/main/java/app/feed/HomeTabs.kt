package app.feed

import ai.zalvilix.wire.models.FeedTab
import app.enums.TrendingScope
import feedcore.LocalNewsFilter

/**
 * The home pager's tabs for the server's tab preferences: the "For You" tab first (the home tab at
 * index 0), then one tab per preference whose type has a feed filter.
 */
fun homeTabsOf(feedTabs: List<FeedTab>): List<FeedTab2> =
    listOf(FeedTab2("For You", FeedSectionsEndpoint, FeedRefreshMode.NEW_ARTICLES_BANNER)) +
        feedTabs.mapNotNull { tab ->
            val filter: FeedFilter? = when (tab.feedTabType) {
                TrendingScope.DISCUSSED -> MostDiscussedFilter
                TrendingScope.LOCAL -> LocalNewsFilter
                TrendingScope.CATEGORY -> tab.categoryID?.let { CategoryFilter(it, false) }
                TrendingScope.REGION -> tab.regionID?.let { RegionFilter(it) }
            }
            filter?.let { FeedTab2(tab.title, it, FeedRefreshMode.NEW_ARTICLES_BANNER) }
        }
