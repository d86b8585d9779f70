package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.WebViewFragment
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.session2.SessionSource
import app.support.AppGlobals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ThreadPoolExecutor

/** Highlights, with the server's highlights gate switched on for the user. */
@RunWith(RobolectricTestRunner::class)
class HighlightsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver

    @Before fun signIn() {
        app = AppDriver(compose)
        app.server.store.put("experiments", mutableMapOf("id" to "highlights_main_gate", "experiment_id" to "exp-highlights",
            "group" to "treatment", "params" to listOf(mapOf("key" to "enabled", "bool_value" to true)), "log_exposure" to false))
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
    }

    @After fun close() = app.close()

    @Test
    fun textSelectedInAnArticleBecomesAHighlight() {
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://article/101")))
        val web = { app.shown().dropWhile { it !is ArticleFragment }.filterIsInstance<WebViewFragment>().singleOrNull() }
        app.settle(10000) { web()?.getArticle() != null }
        val create = app.context.getString(R.string.highlights_create_highlight_button)
        fun highlight(selection: String) {
            // the page reports the user's selection
            web()!!.selectedText.value = selection
            press(create)
            assertTrue(app.waitFor(app.context.getString(R.string.highlights_create_highlight_title)))
            // the sheet's own button (the selection popup's is still there, first)
            compose.onAllNodesWithText(create).fetchSemanticsNodes().size.let { compose.onAllNodesWithText(create)[it - 1].performSemanticsAction(SemanticsActions.OnClick) }
            app.settle(10000) { app.server.store.all("highlights").any { it["text"] == selection } }
        }
        highlight("Crews finished the repair two weeks ahead of schedule.")
        // a second selection is highlighted as it is, not as the first one
        highlight("The Harbor Bridge opened to traffic on Monday morning.")
        val saved = app.server.store.all("highlights").filter { it["article_id"] == "101" && it["user_id"] == "1" }.map { it["text"] }
        assertEquals(setOf("Crews finished the repair two weeks ahead of schedule.", "The Harbor Bridge opened to traffic on Monday morning."), saved.toSet())
    }

    /** Opens the highlights of the newest article (112, one of bruno's) from its row in For You. */
    private fun openHighlightsOfNewestArticle() {
        assertTrue(app.waitFor(app.context.getString(R.string.article_highlights), 20000))
        press(app.context.getString(R.string.article_highlights))
        assertTrue(app.waitFor("The lab has six printers"))
    }

    /** Presses what shows [label] by its click action (a feed row or the sheet may sit below the test window's edge); the caller waits for what the press brings. */
    private fun press(label: String) {
        compose.onAllNodesWithText(label)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun anotherUsersHighlightIsRatedFromTheFeed() {
        openHighlightsOfNewestArticle()
        press("\u25B3 Helpful")
        app.settle(10000) { app.server.store.get("highlight_votes", "1:hl1") != null }
        assertEquals(true, app.server.store.get("highlight_votes", "1:hl1")?.get("is_helpful"))
        assertTrue(app.waitFor("\u25B2 Helpful"))
    }

    @Test
    fun aRefusedVoteGivesBackTheEarlierOne() {
        openHighlightsOfNewestArticle()
        press("\u25B3 Helpful")
        assertTrue(app.waitFor("\u25B2 Helpful"))
        // the highlight is gone on the server: the change to "not helpful" is refused
        app.server.store.remove("highlights", "hl1")
        val requests = AppGlobals.executor as ThreadPoolExecutor
        press("\u25BD Not helpful")
        // the refused request has been answered: the app's request threads have no call left (the answer is posted to the main thread)
        app.settle(10000) { requests.completedTaskCount == requests.taskCount }
        assertTrue(app.texts().toString(), "\u25BD Not helpful" in app.texts() && "\u25B2 Helpful" in app.texts())
        assertEquals(true, (app.current() as SessionSource).getSource().holder.highlights["hl1"]?.viewerVotedHelpful)
    }
}
