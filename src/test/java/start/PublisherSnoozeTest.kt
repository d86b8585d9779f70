/*
 * Checks the publisher snooze round trip from a publisher's own feed. From For You it opens the
 * feed through the row overlay and uses the toolbar overflow to snooze, undo and snooze again.
 * After each step it waits for the user record's snoozed_publishers keys to match. It then goes
 * back and fires the pull-to-refresh listener directly, expecting the known article to drop out of
 * the list. Two private AppDriver extensions carry the view work: views collects shown views of a
 * type, and menuItem opens the overflow and taps a labelled entry.
 */
package start

import ai.zalvilix.wire.R
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A publisher's menu snoozes it (its articles leave For You on refresh) and undoes the snooze. */
@RunWith(RobolectricTestRunner::class)
class PublisherSnoozeTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * The default View.NO_ID turns off the id filter. Results are in depth-first order from the
     * current window's decor view, so first() is the earliest match in the tree.
     */
    private fun <T : View> AppDriver.views(type: Class<T>, id: Int = View.NO_ID): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            if (type.isInstance(v) && v.isShown && (id == View.NO_ID || v.id == id)) out += type.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(current().window.decorView)
        return out
    }

    /**
     * This fails with NoSuchElementException when no shown toolbar has the overflow item, and the
     * assertion fails when the labelled entry never appears.
     */
    private fun AppDriver.menuItem(label: Int) {
        views(Toolbar::class.java).first { it.menu.findItem(R.id.overflow_menu_more) != null }
            .menu.performIdentifierAction(R.id.overflow_menu_more, 0)
        assertTrue(waitFor(context.getString(label)))
        click(context.getString(label))
        settle(2000)
    }

    @Test
    fun snoozingAPublisherFromItsMenuTakesItsArticlesOutOfForYouUntilUndone() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            val title = "City library opens a free 3D-printing lab"
            assertTrue(app.waitFor(title))
            // the newest article's publisher row (Harbor Daily) opens that publisher's feed
            app.views(View::class.java, R.id.publisher_row_clickable_overlay).first().performClick()
            app.settle(10000) { app.views(Toolbar::class.java).any { it.menu.findItem(R.id.overflow_menu_more) != null } }
            // The user 1 record is fetched once and re-read in each wait below, so those waits
            // only see changes made to this same map object.
            val ada = app.server.store.get("users", "1")!!
            app.menuItem(R.string.snooze_publisher)
            app.settle(10000) { (ada["snoozed_publishers"] as? Map<*, *>)?.keys == setOf("pub1") }
            assertEquals(setOf("pub1"), (ada["snoozed_publishers"] as Map<*, *>).keys)
            // the menu now offers the undo, which ends the snooze
            app.menuItem(R.string.undo_snooze_publisher)
            app.settle(10000) { (ada["snoozed_publishers"] as? Map<*, *>)?.keys == emptySet<Any>() }
            assertEquals(emptySet<Any>(), (ada["snoozed_publishers"] as Map<*, *>).keys)
            app.menuItem(R.string.snooze_publisher)
            app.settle(10000) { (ada["snoozed_publishers"] as? Map<*, *>)?.keys == setOf("pub1") }
            // back on For You, a pull to refresh leaves the snoozed publisher's articles out
            app.current().onBackPressed()
            // Waiting for the title first makes sure For You is back before the refresh, so its
            // later absence comes from the refresh.
            app.settle(10000) { app.texts().any { title in it } }
            assertTrue(app.texts().any { title in it })
            // The refresh listener is read from the private mListener field by reflection and
            // called directly, in place of a pull gesture.
            val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (pull.get(app.views(SwipeRefreshLayout::class.java).first()) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            app.settle(10000) { app.texts().none { title in it } }
            assertFalse(app.texts().any { title in it })
        } finally {
            app.close()
        }
    }
}
