package start

import ai.zalvilix.wire.R
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.session2.UserSession
import app.support.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Activity: the bottom bar's activity tab, its badge from /activity/badges, the feed, and marking it viewed. */
@RunWith(RobolectricTestRunner::class)
class ActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun activityTabShowsTheFeedAndClearsItsBadge() {
        UserSession.instances.clear()
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            // the three seeded activities are unseen: the tab's badge counts them
            app.settle(10000) { "3" in app.texts() }
            assertTrue(app.waitFor("3"))
            // the hidden tab has its feed's badge cursor (what a shown tab marks viewed), and the app's requests are answered
            app.settle(10000) { (app.current() as ai.zalvilix.wire.MainActivity).userSession.store.activityBadgeCursor != null && (AppGlobals.executor as java.util.concurrent.ThreadPoolExecutor).run { activeCount == 0 && queue.isEmpty() } }
            assertNull("the hidden tab marked nothing viewed", app.server.store.get("badge_state", "1"))
            app.tapTab(6)
            assertTrue(app.waitFor("Bruno Castellano started following you"))
            assertTrue(app.texts().any { it.contains("Agreed, the range numbers look right") })
            // the newest entry's badge cursor is marked viewed: the server clears the count, and the badge goes
            app.settle(10000) { app.server.store.get("badge_state", "1")?.get("activity_cleared_at") != null }
            assertEquals(1772791200L, app.server.store.get("badge_state", "1")!!["activity_cleared_at"])
            app.settle(10000) { !app.texts().contains("3") }
            assertFalse(app.texts().contains("3"))
        } finally {
            app.close()
        }
    }

}
