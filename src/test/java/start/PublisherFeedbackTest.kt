/*
 * Drives the signed-in app end to end under Robolectric to check that disliking an article leads
 * to snoozing its publisher. It finds the For You row of one known article by walking the view
 * tree for a shown TextView with exactly that title, then long-presses the row. From the menu it
 * picks Dislike, opens the publisher entry of the feedback sheet and chooses the snooze. It then
 * checks that the server store's record for user 1 has exactly the key pub1 in snoozed_publishers.
 * The driver is closed in finally, so a failed assertion still releases it.
 */
package start

import ai.zalvilix.wire.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An article row's long-press menu → Dislike → the publisher's feedback sheet snoozes it. */
@RunWith(RobolectricTestRunner::class)
class PublisherFeedbackTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theArticleMenusFeedbackSheetSnoozesThePublisher() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            val title = "City library opens a free 3D-printing lab"
            assertTrue(app.waitFor(title))
            fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == title) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var row = find(app.current().window.decorView)!!
            // The title text is not long-clickable itself, so the walk climbs parents until it
            // reaches the view that handles the long press.
            while (!row.isLongClickable) row = row.parent as View
            row.performLongClick()
            app.settle(1000)
            app.click(app.context.getString(R.string.dislike))
            assertTrue(app.waitFor(app.context.getString(R.string.show_fewer_from_publisher, "Harbor Daily")))
            compose.onAllNodesWithText("Harbor Daily")[0].performClick()
            app.settle(1000)
            app.click(app.context.getString(R.string.snooze_for_n_days))
            // The as? cast keeps the predicate false, rather than throwing, while
            // snoozed_publishers is absent or not yet a map.
            app.settle(10000) { (app.server.store.get("users", "1")!!["snoozed_publishers"] as? Map<*, *>)?.isNotEmpty() == true }
            assertEquals(setOf("pub1"), (app.server.store.get("users", "1")!!["snoozed_publishers"] as Map<*, *>).keys)
            app.click(app.context.getString(R.string.done))
        } finally {
            app.close()
        }
    }
}
