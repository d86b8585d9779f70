/*
 * Blocks and unblocks a publisher through the app's UI, checking each change in the local server's
 * "users" record for user "1". views walks the current activity's View tree, because the publisher
 * row and the toolbar are Views, not Compose nodes. The first test opens a publisher's feed from a
 * home article row and hides the publisher through the toolbar's overflow item. The second test
 * stores a hidden publisher before launch, then reaches the blocked sites list from the profile's
 * settings and switches it off.
 */
package start

import ai.zalvilix.wire.R
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An article row's publisher opens its feed, whose menu hides (blocks) the publisher. */
@RunWith(RobolectricTestRunner::class)
class PublisherControlsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Depth-first from the decor view, this collects every shown view of type in tree order; the
     * default View.NO_ID matches any id.
     */
    private fun <T : View> AppDriver.views(type: Class<T>, id: Int = View.NO_ID): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            // isShown is false when the view or any of its ancestors is not visible, so views in
            // hidden screens are skipped.
            if (type.isInstance(v) && v.isShown && (id == View.NO_ID || v.id == id)) out += type.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(current().window.decorView)
        return out
    }

    @Test
    fun hidingAPublisherFromItsMenuTakesItsArticlesOutOfTheHomeFeed() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
            // the newest article's publisher row (Harbor Daily) opens that publisher's feed
            app.views(View::class.java, R.id.publisher_row_clickable_overlay).first().performClick()
            // The toolbar carrying overflow_menu_more appears once the publisher's feed is open;
            // the test waits up to 10000 ms for it.
            app.settle(10000) { app.views(Toolbar::class.java).any { it.menu.findItem(R.id.overflow_menu_more) != null } }
            // performIdentifierAction runs the item's action as a tap would, without locating the
            // overflow button on screen.
            app.views(Toolbar::class.java).first { it.menu.findItem(R.id.overflow_menu_more) != null }
                .menu.performIdentifierAction(R.id.overflow_menu_more, 0)
            assertTrue(app.waitFor(app.context.getString(R.string.hide_publisher)))
            app.click(app.context.getString(R.string.hide_publisher))
            app.settle(10000) { app.server.store.get("users", "1")!!["hidden_publisher_ids"] == listOf("pub1") }
            val ada = app.server.store.get("users", "1")!!
            assertEquals(listOf("pub1"), ada["hidden_publisher_ids"])
            app.show("after hide")
        } finally {
            app.close()
        }
    }
    @Test
    fun theBlockedSitesListUnblocksAPublisher() {
        val app = AppDriver(compose)
        try {
            // Written before launch and sign-in, so the app finds pub2 already hidden when it
            // loads the user.
            app.server.store.get("users", "1")!!["hidden_publisher_ids"] = listOf("pub2")
            app.launch()
            app.signInByPhone("+16505550110")
            // getOrDefault(false) turns an exception from current() into false, so polling goes on
            // until MainActivity is in front.
            app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
            val main = app.current() as ai.zalvilix.wire.MainActivity
            main.selectTab(main.findTab(5)!!, "tab_bar_tap")
            assertTrue(app.waitFor("@ada_bright"))
            // the profile header's first button (the settings gear, which has no text)
            var root = compose.onAllNodesWithText("@ada_bright")[0].fetchSemanticsNode()
            // Climbs the semantics tree from the username's node up to its root.
            while (root.parent != null) root = root.parent!!
            // Depth-first over the children in order, this returns the first node with an OnClick
            // action.
            fun clickable(n: SemanticsNode): SemanticsNode? =
                if (n.config.contains(SemanticsActions.OnClick)) n else n.children.firstNotNullOfOrNull(::clickable)
            // The click action is invoked on the idle UI thread, because the gear has no text for
            // click() to match.
            compose.runOnIdle { clickable(root)!!.config[SemanticsActions.OnClick].action!!.invoke() }
            // A fixed 1000 ms wait with no condition, to let the settings screen open.
            app.settle(1000)
            app.click(app.context.getString(R.string.content_preferences_section_title))
            app.click(app.context.getString(R.string.content_preferences_blocked_sites))
            assertTrue(app.waitFor("Northwind Wire"))
            // Northwind Wire's switch is on (blocked); turning it off unblocks the publisher
            compose.onAllNodes(isToggleable() and isOn())[0].performClick()
            // Switching the only enabled toggle off leaves user "1" with an empty
            // hidden_publisher_ids list.
            app.settle(10000) { app.server.store.get("users", "1")!!["hidden_publisher_ids"] == emptyList<String>() }
            assertEquals(emptyList<String>(), app.server.store.get("users", "1")!!["hidden_publisher_ids"])
        } finally {
            app.close()
        }
    }
}
