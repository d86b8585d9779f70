package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.MainActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.session2.UserSession
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** User posts: the links tab's feeds and a post's detail, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class UserPostsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** Signs in and taps the bottom bar's links tab (id 1), as its tap handler does. */
    private fun AppDriver.openLinksTab() {
        // sessions are kept by user id in a static map: drop the one an earlier test signed in with the old server
        UserSession.instances.clear()
        launch()
        signInByPhone("+16505550110")
        settle(10000) { runCatching { current() is MainActivity }.getOrDefault(false) }
        val main = current() as MainActivity
        main.selectTab(main.findTab(1)!!, "tab_bar_tap")
        settle(1000)
    }

    @Test
    fun theLinksTabShowsTheSeededPosts() {
        val app = AppDriver(compose)
        try {
            app.openLinksTab()
            assertTrue(app.waitFor("Harbor ferry timetable goes digital"))
            // the Following tab: only the posts of the users Ada follows (Bruno)
            app.click(app.context.getString(R.string.links_home_tab_following))
            assertTrue(app.waitFor("Harbor ferry timetable goes digital"))
            // For You shows the ferry post too: wait for its list to give way
            app.settle(10000) { app.texts().none { it.contains("coral reef") } }
            assertTrue(app.texts().none { it.contains("coral reef") })
            // a post's hashtag opens the tag's feed: the posts that carry it
            app.click("Harbor ferry timetable goes digital")
            assertTrue(app.waitFor("@bruno_c"))
            compose.onAllNodesWithText("#harbor")[0].performClick()
            assertTrue(app.waitFor("Where should the marathon finish?"))
            assertTrue(app.texts().none { it.contains("coral reef") })
        } finally {
            app.close()
        }
    }

    @Test
    fun aLikedPostIsCountedByTheServerAndShown() {
        val app = AppDriver(compose)
        try {
            app.openLinksTab()
            assertTrue(app.waitFor("Harbor ferry timetable goes digital"))
            app.click("Harbor ferry timetable goes digital")
            assertTrue(app.waitFor("Like · 1"))
            // to the hashtag's feed and back: the detail's view is made anew, its actions still run
            compose.onAllNodesWithText("#harbor")[0].performClick()
            assertTrue(app.waitFor("Where should the marathon finish?"))
            app.current().onBackPressed()
            assertTrue(app.waitFor("Like · 1"))
            app.show("post detail")
            app.click("Like · 1")
            assertTrue(app.waitFor("Liked · 2"))
            // the count shows before the request is sent: wait for the server's
            app.settle(10000) { app.server.store.get("posts", "p1")!!["liked_by"] == listOf("3", "1") }
            assertEquals(listOf("3", "1"), app.server.store.get("posts", "p1")!!["liked_by"])
        } finally {
            app.close()
        }
    }

    @Test
    fun aPollVoteIsCountedOnceAndShown() {
        val app = AppDriver(compose)
        try {
            app.openLinksTab()
            assertTrue(app.waitFor("Where should the marathon finish?"))
            app.click("Where should the marathon finish?")
            assertTrue(app.waitFor("Old harbor · 1"))
            app.click("Old harbor · 1")
            assertTrue(app.waitFor("Old harbor · 2"))
            app.settle(10000) { ((app.server.store.get("posts", "p3")!!["poll"] as Map<*, *>)["votes"] as? Map<*, *>)?.size == 2 }
            val poll = app.server.store.get("posts", "p3")!!["poll"] as Map<*, *>
            assertEquals(mapOf("2" to "o1", "1" to "o1"), poll["votes"])
            // a second vote is not offered once the viewer has voted
            compose.onAllNodesWithText("City park · 0")[0].assertIsNotEnabled()
        } finally {
            app.close()
        }
    }

    @Test
    fun anOwnPostCanBeDeletedAndOthersCannot() {
        val app = AppDriver(compose)
        try {
            app.openLinksTab()
            assertTrue(app.waitFor("My picks for the library 3D lab"))
            app.click("My picks for the library 3D lab")
            assertTrue(app.waitFor("Delete post"))
            app.click("Delete post")
            app.settle(10000) { app.server.store.get("posts", "p4") == null }
            assertNull(app.server.store.get("posts", "p4"))
            // back on the feed, without the deleted post; another user's post offers no delete
            assertTrue(app.waitFor("This coral reef map is stunning"))
            app.settle(10000) { app.texts().none { it.contains("My picks") } }
            assertTrue(app.texts().none { it.contains("My picks") })
            app.click("This coral reef map is stunning")
            assertTrue(app.waitFor("@cleo_dun"))
            assertTrue(app.texts().none { it == "Delete post" })
        } finally {
            app.close()
        }
    }
}
