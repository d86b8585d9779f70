package start

import ai.zalvilix.wire.R
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import app.session2.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Managing a group: from a group thread's title to its settings: push level, add people, rename. */
@RunWith(RobolectricTestRunner::class)
class GroupManageTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver

    @Test
    fun groupSettingsMuteAddPeopleAndRename() {
        openGroupSettings()
        try {
            // Push level: the menu's "disabled" entry posts /threads/512/notifications.
            app.click(app.context.getString(R.string.group_settings_push_notifications_everything))
            app.click(app.context.getString(R.string.group_settings_push_notifications_disabled))
            app.settle(10000) { group()["notification_level"] == "none" }
            assertEquals("none", group()["notification_level"])
            assertTrue(app.waitFor(app.context.getString(R.string.group_settings_push_notifications_disabled)))

            // Add people: the members' "+" opens the sheet; Cleo is picked and added.
            compose.onAllNodesWithContentDescription(app.context.getString(R.string.group_settings_add_people))[0].performClick()
            assertTrue(app.waitFor("Cleo Dunmore"))
            app.show("add people")
            app.click("Cleo Dunmore")
            compose.onAllNodesWithText(app.context.getString(R.string.add))[0].performClick()
            app.settle(10000) { "3" in group()["member_ids"] as List<*> }
            assertEquals(listOf("1", "2", "3"), group()["member_ids"])
            assertTrue(app.waitFor(app.context.resources.getQuantityString(R.plurals.thread_group_member_count, 2, 2)))

            // Rename: the edited name is posted when the screen is closed.
            app.type("Ferry crew 2026", compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)
            app.click("Close")
            app.settle(10000) { group()["name"] == "Ferry crew 2026" }
            assertEquals("Ferry crew 2026", group()["name"])
            // The thread's own title shows the new name.
            assertTrue(app.waitFor("Ferry crew 2026"))
        } finally {
            app.close()
        }
    }

    /** Adding people to a group the server no longer has Ada in: an error toast, the sheet stays, no one is added. */
    @Test
    fun addPeopleRefusedShowsAnErrorAndAddsNoOne() {
        openGroupSettings()
        try {
            compose.onAllNodesWithContentDescription(app.context.getString(R.string.group_settings_add_people))[0].performClick()
            app.click("Cleo Dunmore")
            group()["member_ids"] = mutableListOf("2")
            compose.onAllNodesWithText(app.context.getString(R.string.add))[0].performClick()
            app.settle(10000) { ShadowToast.getTextOfLatestToast() != null && app.texts().contains(app.context.resources.getQuantityString(R.plurals.thread_group_member_count, 1, 1)) }
            assertEquals(app.context.getString(R.string.generic_error_message), ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("2"), group()["member_ids"])
            assertTrue(app.texts().contains(app.context.resources.getQuantityString(R.plurals.thread_group_member_count, 1, 1)))
        } finally {
            app.close()
        }
    }

    /** Signs Ada in and opens the group's settings from its thread's title, as a user does. */
    private fun openGroupSettings() {
        UserSession.instances.clear()
        app = AppDriver(compose)
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        app.tapTab(4)
        assertTrue(app.waitFor("Ferry crew"))
        app.click("Ferry crew")
        assertTrue(app.waitFor("Saturday crossing at nine?"))
        app.click("Ferry crew")
        assertTrue(app.waitFor(app.context.getString(R.string.group_settings_push_notifications_title)))
    }

    private fun group() = app.server.store.get("threads", "512")!!

}
