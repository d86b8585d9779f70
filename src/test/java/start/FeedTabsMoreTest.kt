package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.HomeFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.PublisherFilter
import app.feed.RegionFilter
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A refresh carries the impressions seen so far; a region tab of the user's tab list shows its feed, and a row's publisher its publisher's feed. */
@RunWith(RobolectricTestRunner::class)
class FeedTabsMoreTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aRefreshSendsImpressionsAndARegionTabShowsItsFeed() {
        val app = AppDriver(compose)
        try {
            // the user picked the Harbor City region tab (as tab settings store it)
            val region = linkedMapOf<String, Any?>("title" to "Harbor City", "full_title" to "Harbor City news", "region_id" to "harbor-city", "feed_tab_type" to "region", "section" to "Regions", "default" to false)
            app.server.store.put("tab_preferences", linkedMapOf("id" to "1", "mode" to "manual", "selected_tabs" to listOf(region)))
            app.launch()
            app.signInByPhone("+16505550110")
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
            // the user scrolls past the top stories to the article rows; pulling For You down to refresh
            // sends the rows seen so far with the feed request
            val forYou = app.shown().filterIsInstance<FeedFragment>().first()
            forYou.binding!!.feedRecyclerView.scrollBy(0, 600)
            app.settle(1500)
            val swipe = forYou.binding!!.feedSwipeRefresh
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            app.settle(10000) { app.server.store.all("impression_payloads").any { it["user_id"].toString() == "1" } }
            assertTrue(app.server.store.all("impression_payloads").any { it["user_id"].toString() == "1" })
            val bar = app.shown().filterIsInstance<HomeFragment>().single().binding!!.tabBar
            (0 until bar.tabCount).map { bar.getTabAt(it)!! }.first { it.text == "Harbor City" }.view.performClick()
            app.settle(10000) { app.shown().filterIsInstance<FeedFragment>().any { (it.filter as? RegionFilter)?.regionId == "harbor-city" } }
            assertTrue(app.waitFor("What the fishing-quota deal means for local boats"))
            // a row's publisher opens that publisher's feed (/feed/publisher/{id})
            val regionFeed = app.shown().filterIsInstance<FeedFragment>().first { it.filter is RegionFilter }
            regionFeed.binding!!.feedRecyclerView.findViewById<View>(R.id.publisher_row_clickable_overlay)!!.performClick()
            app.settle(10000) { app.shown().any { (it as? FeedFragment)?.filter is PublisherFilter } }
            val publisherFeed = app.shown().filterIsInstance<FeedFragment>().first { it.filter is PublisherFilter }
            val publisherId = (publisherFeed.filter as PublisherFilter).publisherId
            val newest = app.server.store.all("articles").filter { it["publisher_id"] == publisherId }.maxBy { it["date_published"].toString() }
            fun titles(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) } ?: (v as? ViewGroup)?.children?.flatMap { titles(it) }?.toList().orEmpty()
            app.settle(10000) { newest["title"] in titles(publisherFeed.binding!!.feedRecyclerView) }
            assertTrue(newest["title"] in titles(publisherFeed.binding!!.feedRecyclerView))
        } finally {
            app.close()
        }
    }
}
