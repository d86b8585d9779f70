package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import app.session2.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Notification centre: the home header's bell opens it; it lists /activity/feed by section and marks the activity viewed. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun bellOpensTheCentreWhichListsAndMarksTheActivityViewed() {
        UserSession.instances.clear()
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            assertTrue(app.waitFor("Search"))
            app.settle(1000)
            assertNull(app.server.store.get("badge_state", "1"))
            compose.onAllNodesWithContentDescription(app.context.getString(R.string.notification_center_title))[0].performClick()
            app.settle(10000) { app.shown().any { it is NotificationCenterFragment } }
            assertTrue(app.shown().any { it is NotificationCenterFragment })
            // the activity tab comes first: the server's entries, and the newest one's badge cursor marked viewed
            assertTrue(app.waitFor("Bruno Castellano started following you"))
            assertTrue(app.texts().any { it.contains("Agreed, the range numbers look right") })
            app.settle(5000) { app.server.store.get("badge_state", "1")?.get("activity_cleared_at") != null }
            assertEquals(1772791200L, app.server.store.get("badge_state", "1")!!["activity_cleared_at"])
            // the news tab asks for its own section, which holds none of these
            app.click("News")
            app.settle(10000) { app.texts().none { it.contains("Bruno Castellano started following you") } }
            assertFalse(app.texts().any { it.contains("Bruno Castellano started following you") })
        } finally {
            app.close()
        }
    }
}
