/*
 * Tests group threads and inbox actions against AppDriver's server store: setting and removing a
 * group's emoji avatar, hiding a thread and finding it in the hidden list, a refused hide being
 * undone, and listing a reaction's users. signIn clears UserSession.instances, builds a fresh
 * AppDriver, seeds group thread g13 into the store before launch and signs in; every test calls it
 * first, so the lateinit app is set before any use. Tests edit store records directly to set
 * server state and read them back to check what the app sent; tab switches go through
 * MainActivity.selectTab rather than a touch.
 */
package start

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.session2.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group's emoji avatar, hiding a thread and the hidden list, a message's reacters. */
@RunWith(RobolectricTestRunner::class)
class GroupAvatarTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Assigned only in signIn; reading it before signIn throws.
     */
    private lateinit var app: AppDriver

    /** The thread manager's avatar menu opens the emoji sheet; the picked emoji becomes the group's avatar, which the menu can then remove. */
    @Test
    fun anEmojiPickedInTheThreadManagerBecomesTheGroupsAvatar() {
        signIn()
        try {
            openThread("Hill runners")
            // the group's title opens its manager
            app.waitFor(app.context.resources.getQuantityString(R.plurals.thread_group_member_count, 2, 2))
            // More than one node can show the group's name, so the last one is taken and its
            // OnClick action is invoked directly.
            compose.onAllNodesWithText("Hill runners").fetchSemanticsNodes().last().config.getOrNull(OnClick)!!.action!!.invoke()
            app.waitFor(app.context.getString(R.string.group_settings_push_notifications_title))
            // the edit button under the avatar (the manager's first unlabelled button) opens the avatar menu
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
            // all flattens the last root's semantics tree; the filter keeps clickable nodes that
            // have a role, no text and a nonzero width, and minBy picks the one highest on screen.
            val edit = all(compose.onAllNodes(isRoot()).fetchSemanticsNodes().last())
                .filter { it.config.getOrNull(OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) != null && it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.width > 0 }
                .minBy { it.boundsInRoot.top }
            // Matching by the fetched node's id lets the same button be clicked again later, after
            // the avatar is set, without searching again.
            compose.onNode(SemanticsMatcher("edit") { it.id == edit.id }).performClick()
            app.click(app.context.getString(R.string.group_settings_change_avatar_select_emoji))
            assertTrue(app.waitFor("🚲"))
            app.click("🚲")
            // The avatar update reaches the store asynchronously, so it is polled before being
            // asserted.
            app.settle(10000) { group()["avatar_emoji"] != null }
            assertEquals("🚲", group()["avatar_emoji"])
            // with an avatar set, the menu also offers to remove it
            compose.onNode(SemanticsMatcher("edit") { it.id == edit.id }).performClick()
            app.click(app.context.getString(R.string.group_settings_change_avatar_remove_avatar))
            app.settle(10000) { group()["avatar_emoji"] == null }
            assertEquals(null, group()["avatar_emoji"])
        } finally {
            app.close()
        }
    }

    /** A long press on an inbox row hides its thread: it leaves the inbox and the settings' hidden list shows it. */
    @Test
    fun aHiddenThreadLeavesTheInboxAndIsListedAmongHiddenMessages() {
        signIn()
        try {
            tab(4)
            assertTrue(app.waitFor("Bruno Castellano"))
            // [0] takes the first node with the name; a long press opens the row's menu with the
            // hide entry.
            compose.onAllNodesWithText("Bruno Castellano")[0].performTouchInput { longClick() }
            app.click(app.context.getString(R.string.hide))
            // Waits for both effects: the user id in the stored hidden_for list and the name gone
            // from the screen; the cast is needed since store values are untyped.
            app.settle(10000) { "1" in (app.server.store.get("threads", "501")!!["hidden_for"] as List<*>) && !app.texts().contains("Bruno Castellano") }
            // Only "1" is in hidden_for, so the hide was recorded once, for this user alone.
            assertEquals(listOf("1"), app.server.store.get("threads", "501")!!["hidden_for"])
            assertFalse(app.texts().contains("Bruno Castellano"))
            tab(5)
            // A nonzero width means the profile handle is laid out on screen, not merely present
            // in the tree.
            app.settle(10000) { compose.onAllNodesWithText("@ada_bright").fetchSemanticsNodes().any { it.boundsInRoot.width > 0 } }
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            // Each root's unmerged tree is flattened, and the last root holding a text that
            // contains "Following" is taken as the profile screen.
            val profile = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
                .map { it.all() }.last { nodes -> nodes.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.contains("Following") } == true } }
            // Picks the top-most clickable node, left-most as a tiebreak: top 40, left 900 gives
            // 400900 and top 41, left 0 gives 410000, so the first wins; this holds while left
            // stays under 10000.
            val settings = profile.filter { OnClick in it.config }.minBy { it.boundsInRoot.top * 10000 + it.boundsInRoot.left }
            compose.onNode(SemanticsMatcher("settings button") { it.id == settings.id }, useUnmergedTree = true).performClick()
            app.click(app.context.getString(R.string.inbox_hidden_messages_nav_item_title))
            assertTrue(app.waitFor("Bruno Castellano"))
        } finally {
            app.close()
        }
    }

    /** A hide the server refuses is undone: the thread comes back to the inbox. */
    @Test
    fun aRefusedHideBringsTheThreadBack() {
        signIn()
        try {
            tab(4)
            assertTrue(app.waitFor("Bruno Castellano"))
            // Bruno's thread no longer has Ada as a member on the server, so its hide answers 404
            (app.server.store.get("threads", "501")!!["member_ids"] as MutableList<String>).remove("1")
            compose.onAllNodesWithText("Bruno Castellano")[0].performTouchInput { longClick() }
            app.click(app.context.getString(R.string.hide))
            assertTrue(app.waitFor("Bruno Castellano"))
            // An empty hidden_for shows the refused hide left no record on the server, and the
            // row's return above shows the app put the thread back.
            assertEquals(emptyList<String>(), app.server.store.get("threads", "501")!!["hidden_for"])
        } finally {
            app.close()
        }
    }

    /** A long press on a message's reaction lists the users who reacted with it. */
    @Test
    fun aReactionsLongPressListsItsReacters() {
        signIn()
        try {
            // Reactions map user ids to emoji; two users with the same emoji make the single "👍 2"
            // chip awaited below.
            app.server.store.get("messages", "602")!!["reactions"] = linkedMapOf("1" to "👍", "2" to "👍")
            tab(4)
            app.click("Bruno Castellano")
            assertTrue(app.waitFor("👍 2"))
            compose.onAllNodesWithText("👍 2")[0].performTouchInput { longClick() }
            assertTrue(app.waitFor("Ada Brightwell"))
        } finally {
            app.close()
        }
    }

    /**
     * Returns the live store record, so reads after a settle see the server's latest state; !!
     * fails if g13 is missing.
     */
    private fun group() = app.server.store.get("threads", "g13")!!

    private fun signIn() {
        // Sessions held in UserSession.instances are dropped before a new AppDriver is built, so
        // none carry over from an earlier test.
        UserSession.instances.clear()
        app = AppDriver(compose)
        // Seeded before launch so the app's first inbox load already includes the group.
        app.server.store.put("threads", linkedMapOf(
            "id" to "g13", "member_ids" to mutableListOf("1", "2", "3"), "is_group" to true, "name" to "Hill runners",
            "updated_at" to "2026-03-07T09:00:00.000Z", "pending_for" to mutableListOf<String>(), "hidden_for" to mutableListOf<String>(),
            "seen" to linkedMapOf<String, Any?>(), "notification_level" to "all",
        ))
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
    }

    private fun openThread(name: String) {
        tab(4)
        assertTrue(app.waitFor(name))
        app.click(name)
    }

    /**
     * Selects the tab through MainActivity with a "tab_bar_tap" source; findTab's !! fails on an
     * unknown index, and the wait ends once the selected tab's fragment is visible.
     */
    private fun tab(index: Int) {
        val main = app.current() as MainActivity
        main.selectTab(main.findTab(index)!!, "tab_bar_tap")
        app.settle(10000) { main.selectedTab.fragment.isVisible }
    }
}
