package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.feed4.UserPostFeedModel
import app.session2.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The links feeds that the home tabs and a post open: nearby, a place's feed, an idea's discussion feed. */
@RunWith(RobolectricTestRunner::class)
class PostFeedsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun AppDriver.openLinksTab() {
        // sessions are kept by user id in a static map: drop the one an earlier test signed in with the old server
        UserSession.instances.clear()
        launch()
        signInByPhone("+16505550110")
        tapTab(1)
    }

    @Test
    fun theNearbyTabListsOnlyPostsWithAPlace() {
        val app = AppDriver(compose)
        try {
            app.openLinksTab()
            assertTrue(app.waitFor("This coral reef map is stunning"))
            app.click(app.context.getString(R.string.links_home_tab_places))
            assertTrue(app.waitFor("Harbor ferry timetable goes digital"))
            // the For You tab shows the ferry post too: wait for its list to give way
            app.settle(10000) { app.texts().none { it.contains("coral reef") } }
            assertTrue(app.texts().none { it.contains("coral reef") })
        } finally {
            app.close()
        }
    }

    @Test
    fun aPostsPlaceOpensThePlaceFeed() {
        val app = AppDriver(compose)
        try {
            app.openLinksTab()
            assertTrue(app.waitFor("Harbor ferry timetable goes digital"))
            app.click("Harbor ferry timetable goes digital")
            assertTrue(app.waitFor("Pier 1 · Harbor City"))
            app.click("Pier 1 · Harbor City")
            assertTrue(app.waitFor("Ferry terminal"))
            app.show("place feed")
            assertTrue(app.waitFor("Harbor ferry timetable goes digital"))
            // p3 shares p1's hashtag but has no place
            assertTrue(app.texts().none { it.contains("marathon") })
        } finally {
            app.close()
        }
    }

    @Test
    fun anIdeaOfTheForYouTrayOpensItsDiscussionFeed() {
        val app = AppDriver(compose)
        try {
            app.openLinksTab()
            assertTrue(app.waitFor("Ocean stories worth sharing"))
            app.click("#science")
            app.settle(5000) { app.shown().any { it is LinksFeedFragment } }
            val feed = app.shown().filterIsInstance<LinksFeedFragment>().single()
            assertEquals("/user_content/feed/discussion/science", feed.feedFilter.path)
            app.settle(5000) { (feed.feedModelLazy.value as UserPostFeedModel).getCurrentItems().isNotEmpty() }
            // only the post that carries the hashtag
            assertEquals(listOf("p2"), (feed.feedModelLazy.value as UserPostFeedModel).getCurrentItems())
        } finally {
            app.close()
        }
    }
}
