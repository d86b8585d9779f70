package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.MainActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An article's comments from the home feed, and the social tab's comment feed. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** Taps the first plain view whose text contains [text]. */
    private fun AppDriver.tapView(text: String) {
        fun find(v: View): View? =
            if (v is TextView && v.text.contains(text) && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(current().window.decorView)!!.performClick()
    }

    private fun AppDriver.openCommentsOfNewestArticle() {
        launch()
        signInByPhone("+16505550110")
        assertTrue(waitFor("City library opens a free 3D-printing lab"))
        // the newest article's row counts its comments; a tap opens them
        tapView(context.resources.getQuantityString(R.plurals.article_comments_feed_comment_count, 7, 7))
        assertTrue(waitFor("Booked my first hour already"))
    }

    @Test
    fun readsAndWritesAnArticlesComments() {
        val app = AppDriver(compose)
        try {
            app.openCommentsOfNewestArticle()
            // the input bar is the screen's last text field, its send button the last "Reply"
            compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Is there a waiting list?")
            compose.onAllNodes(hasText("Reply") and hasClickAction()).onLast().performClick()
            val stored = { app.server.store.all("comments").firstOrNull { it["text"] == "Is there a waiting list?" } }
            app.settle(10000) { stored() != null }
            assertEquals("1", stored()!!["user_id"])
            assertEquals(8L, app.server.store.get("articles", "112")!!["comment_count"])
            assertTrue(app.waitFor("Is there a waiting list?"))
        } finally {
            app.close()
        }
    }

    /** A comment's reply button names its hidden replies and opens its thread, which shows them. */
    @Test
    fun threadShowsItsReplies() {
        val app = AppDriver(compose)
        try {
            app.openCommentsOfNewestArticle()
            app.click("Reply (1)")
            assertTrue(app.waitFor("Same here, I got the Tuesday slot."))
        } finally {
            app.close()
        }
    }

    @Test
    fun socialTabShowsTheCommentFeed() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            app.settle(10000) { runCatching { app.current() is MainActivity }.getOrDefault(false) }
            // the bottom bar's tap on tab 3 (its icons carry no semantics to tap by)
            (app.current() as MainActivity).run { selectTab(mainTabs.first { it.id == 3 }, "tab_bar_tap") }
            assertTrue(app.waitFor("What a finish in overtime."))
            assertTrue(app.waitFor("Harbor City Gulls win season opener in overtime"))
        } finally {
            app.close()
        }
    }
}
