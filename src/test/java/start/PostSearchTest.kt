package start

import ai.zalvilix.wire.MainActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.session2.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Post search and a post's "show fewer", from the links tab. */
@RunWith(RobolectricTestRunner::class)
class PostSearchTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun AppDriver.openLinksTab() {
        UserSession.instances.clear()
        launch()
        signInByPhone("+16505550110")
        settle(10000) { runCatching { current() is MainActivity }.getOrDefault(false) }
        val main = current() as MainActivity
        main.selectTab(main.findTab(1)!!, "tab_bar_tap")
        // the links home's own search entry
        assertTrue(waitFor("Search posts"))
    }

    /** Types into the search screen's field, the last text field on screen (the hidden tabs keep theirs). */
    private fun AppDriver.search(query: String) =
        type(query, compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)

    @Test
    fun searchFindsAPostAndAUser() {
        val app = AppDriver(compose)
        try {
            app.openLinksTab()
            app.click("Search posts")
            assertTrue(app.waitFor("Search posts and people"))
            app.search("ferry")
            assertTrue(app.waitFor("Harbor ferry timetable goes digital"))
            assertTrue(app.texts().none { it.contains("coral reef") })
            app.search("cleo")
            assertTrue(app.waitFor("@cleo_dun"))
            app.search("zzqx")
            assertTrue(app.waitFor("No results"))
            // under two characters the search goes back to its prompt
            app.search("z")
            assertTrue(app.waitFor("Search posts and people"))
            // a found post opens its detail
            app.search("ferry")
            app.click("Harbor ferry timetable goes digital")
            assertTrue(app.waitFor("@bruno_c"))
        } finally {
            app.close()
        }
    }

    /** "Show fewer" on a post's detail: the server marks the post hidden for the viewer. */
    @Test
    fun showFewerMarksThePostHiddenForTheViewer() {
        val app = AppDriver(compose)
        try {
            app.openLinksTab()
            app.click("This coral reef map is stunning")
            assertTrue(app.waitFor("Show fewer"))
            app.click("Show fewer")
            app.settle(10000) { app.server.store.get("posts", "p2")!!["hidden_by"] == listOf("1") }
            assertEquals(listOf("1"), app.server.store.get("posts", "p2")!!["hidden_by"])
        } finally {
            app.close()
        }
    }
}
