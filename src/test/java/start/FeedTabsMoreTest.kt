package start

import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.HomeFragment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.RegionFilter
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 9, job 20: a refresh carries the impressions seen so far; a region tab of the user's tab list shows its feed. */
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
            app.settle(3000) { app.server.store.all("impression_payloads").isNotEmpty() }
            assertTrue(app.server.store.all("impression_payloads").any { it["user_id"].toString() == "1" })
            val bar = app.shown().filterIsInstance<HomeFragment>().single().binding!!.tabBar
            (0 until bar.tabCount).map { bar.getTabAt(it)!! }.first { it.text == "Harbor City" }.view.performClick()
            app.settle(5000) { app.shown().filterIsInstance<FeedFragment>().any { (it.filter as? RegionFilter)?.regionId == "harbor-city" } }
            assertTrue(app.waitFor("What the fishing-quota deal means for local boats"))
        } finally {
            app.close()
        }
    }
}
