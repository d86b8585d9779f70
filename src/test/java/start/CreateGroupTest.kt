package start

import ai.zalvilix.wire.R
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.session2.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Creating a group chat: the inbox's compose menu, the share sheet's new-group icon, the create sheet. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var app: AppDriver
    private val create get() = compose.onAllNodes(hasClickAction() and hasText("Create")).onLast()

    @Test
    fun createsAGroupFromTheInboxAndTheSheetListsIt() {
        openCreateGroupSheet()
        try {
            // Create stays off until someone is picked.
            create.assertIsNotEnabled()
            pick("Bruno Castellano")
            pick("Cleo Dunmore")
            compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Harbour walk")
            app.settle(10000) { runCatching { create.assertIsEnabled() }.isSuccess }
            create.assertIsEnabled().performClick()

            app.settle(10000) { app.server.store.all("threads").any { it["name"] == "Harbour walk" } }
            val group = app.server.store.all("threads").single { it["name"] == "Harbour walk" }
            assertEquals(listOf("1", "2", "3"), group["member_ids"])
            assertEquals(true, group["is_group"])
            // Back on the share sheet: the new group is listed and is the one selection.
            assertTrue(app.waitFor("Harbour walk"))
            val send = app.context.resources.getQuantityString(R.plurals.messaging_send_button_label_with_count, 1, 1)
            assertTrue(app.waitFor(send))
        } finally {
            app.close()
        }
    }

    /** A create the server refuses (the picked user is gone) leaves the sheet open and Create on again. */
    @Test
    fun aRefusedCreateKeepsTheSheetAndEnablesCreateAgain() {
        openCreateGroupSheet()
        try {
            pick("Bruno Castellano")
            app.server.store.remove("users", "2")
            val groups = app.server.store.all("threads").count { it["is_group"] == true }
            create.performClick()
            app.settle(10000) { runCatching { create.assertIsEnabled() }.isSuccess }
            assertTrue(app.texts().contains(app.context.getString(R.string.create_group_sheet_title)))
            create.assertIsEnabled()
            assertEquals(groups, app.server.store.all("threads").count { it["is_group"] == true })
        } finally {
            app.close()
        }
    }

    /** Signs Ada in, opens the inbox, its compose menu (the share sheet), and the sheet's new-group icon. */
    private fun openCreateGroupSheet() {
        UserSession.instances.clear()
        app = AppDriver(compose)
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        app.tapTab(4)
        app.settle(10000) { app.current().findViewById<View>(R.id.inbox_compose) != null }
        compose.runOnUiThread { app.current().findViewById<View>(R.id.inbox_compose)!!.performClick() }
        assertTrue(app.waitFor("Cleo Dunmore"))
        newGroupIcon()
        assertTrue(app.waitFor(app.context.getString(R.string.create_group_sheet_title)))
    }

    /** Taps a user's row in the create sheet (the last node with the name: the inbox below may show it too). */
    private fun pick(name: String) = compose.onAllNodes(hasText(name)).onLast().performClick()


    /** The share sheet's new-group icon: the clickable node right of its search field, in the root that lists the recipients. */
    private fun newGroupIcon() {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val nodes = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().map(::all)
            .last { tree -> tree.any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Cleo Dunmore" } == true } }
        val field = nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null }.boundsInRoot
        val icon = nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= field.right && it.boundsInRoot.center.y in field.top..field.bottom }
        compose.runOnUiThread { icon.config[SemanticsActions.OnClick].action?.invoke() }
    }
}
