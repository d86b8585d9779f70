package start

import ai.zalvilix.wire.search.AnnouncementSheet
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Announcements: the config's announcement opens in a sheet over the home tab after the
 * sign-in, is marked seen (POST /config/announcements/{id}/seen) and, once closed, does not come back.
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver

    @After fun close() = app.close()

    @Test
    fun announcementShowsOnceAndIsMarkedSeen() {
        app = AppDriver(compose)
        app.server.store.put("announcements", linkedMapOf("id" to "a1", "title" to "Local news is here",
            "body" to "Pick your town in the tab settings.", "full_screen" to false, "center_aligned" to false))
        app.launch()
        app.signInByPhone("+16505550110")
        // the config (with its announcement) comes after the home tab's own requests
        assertTrue(app.waitFor("Local news is here", 30000))
        assertTrue(app.waitFor("Pick your town in the tab settings."))
        app.settle(10000) { app.server.store.get("announcements_seen", "1:a1") != null }
        assertNotNull(app.server.store.get("announcements_seen", "1:a1"))

        // the sheet's content shows in the sheet host's header and in its own view; the view's Next is the last one
        val next = compose.onAllNodesWithText("Next").fetchSemanticsNodes().size
        compose.onAllNodesWithText("Next")[next - 1].performClick()
        app.settle(10000) { app.shown().none { it is AnnouncementSheet } }
        assertTrue(app.shown().none { it is AnnouncementSheet })
        app.leaveAndReturn()
        // back on the home tab: resumed, where the sheet opened before
        app.settle(10000) { app.shown().any { it is ai.zalvilix.wire.feed.HomeFragment && it.isResumed } }
        assertFalse("Local news is here" in app.texts())
    }
}
