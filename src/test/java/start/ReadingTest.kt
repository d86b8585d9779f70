package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.sheet.ArticleContextSheetWithReaction
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.WebViewFragment
import ai.zalvilix.wire.webview.tldr.TldrDialog
import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import ai.zalvilix.wire.models.SourceMapping
import app.enums.FeedType
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import app.factory.newArticleContextSheet
import app.session2.UserSessionLookup
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading: the article screen opened by a link, its TL;DR, reactions and read-later, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReadingTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver

    @Before fun signIn() {
        app = AppDriver(compose)
        app.launch()
        app.signInByPhone("+16505550110")
        app.current()
    }

    @After fun close() = app.close()

    /** Opens [link] as a phone would and answers the article screen once its web view has an article. */
    private fun open(link: String): ArticleFragment {
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        app.settle(10000) { web()?.getArticle() != null }
        return app.shown().filterIsInstance<ArticleFragment>().single()
    }

    private fun web(): WebViewFragment? = app.shown().dropWhile { it !is ArticleFragment }.filterIsInstance<WebViewFragment>().singleOrNull()

    @Test
    fun anArticleLinkOpensTheArticleWithItsToolbar() {
        val screen = open("wire://article/101")
        assertEquals("Harbor Bridge reopens after six-month repair", screen.mainWebView.getArticle()?.title)
        // the toolbar's article actions are drawn once the article is there
        compose.onNodeWithContentDescription("Read later").assertExists()
    }

    @Test
    fun aPageTheServerDoesNotKnowIsCrawled() {
        val screen = open("wire://external_url?url=" + Uri.encode("https://unknown.example/a-new-story"))
        val article = screen.mainWebView.getArticle()!!
        assertEquals("https://unknown.example/a-new-story", article.url)
        // the crawled article is the server's now: a second lookup finds it
        assertEquals(article.id, app.server.store.all("articles").single { it["url"] == article.url }["id"])
    }

    @Test
    fun theTldrOfAnArticleIsItsFirstSentences() {
        open("wire://article/101")
        compose.onNodeWithContentDescription("TL;DR").performClick()
        val summary = "The Harbor Bridge opened to traffic on Monday morning. Crews finished the repair two weeks ahead of schedule."
        assertTrue(app.waitFor(summary))
        // the custom tab's TL;DR button opens the summary dialog for the same article
        app.launch(Intent(app.context, TldrDialog::class.java).putExtra("article_id", "101"))
        assertTrue(app.waitFor(summary))
        // and its reader button the reader screen, whose source page loads the same article
        app.launch(Intent(app.context, ReaderActivity::class.java).putExtra("article_id", "101").putExtra("source", SourceMapping(FeedType.WEBVIEW)))
        app.settle(5000) { app.shown().filterIsInstance<WebViewFragment>().singleOrNull()?.getArticle() != null }
        assertEquals("101", app.shown().filterIsInstance<WebViewFragment>().single().getArticle()?.id)
    }

    @Test
    fun aLikeAndADislikeFromTheArticleSheetReachTheServer() {
        val screen = open("wire://article/101")
        // the sheet as a long press on an article opens it (SearchResultsFragment.openSource)
        fun sheet() {
            // the sheet before is gone first (its action closes it), so that the rows waited for below are this sheet's
            app.settle(10000) { app.shown().none { it is ArticleContextSheetWithReaction } }
            val sheet = newArticleContextSheet("101", screen.sourceForStartingArticle)
            createNavigator(screen).push(sheet, BottomSheetArgs(false))
            // the sheet's rows are drawn once it has the article (its dislike row reads Dislike or Remove dislike)
            app.settle(10000) { sheet.isResumed && compose.onAllNodesWithText("islike", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
        sheet()
        app.click("Like")
        app.settle(15000) { app.server.store.get("article_reactions", "1:101") != null }
        assertEquals("\uD83D\uDC4D", app.server.store.get("article_reactions", "1:101")?.get("reaction"))
        sheet()
        app.click("Dislike")
        app.waitFor(app.context.getString(R.string.show_fewer_from_publisher, ""))
        app.click("Dislike")
        app.settle(8000) { app.server.store.get("dislikes", "1:101") != null && app.server.store.get("users", "1")?.get("disliked_article_ids") == listOf("101") }
        assertEquals(listOf("101"), app.server.store.get("users", "1")?.get("disliked_article_ids"))
        // the feedback sheet's other button keeps the dislike
        val first = app.server.store.get("dislikes", "1:101")!!["disliked_at"]
        sheet()
        app.click("Remove dislike")
        app.waitFor("Show fewer from")
        app.click("Show fewer from")
        app.settle(8000) { app.server.store.get("dislikes", "1:101")?.get("disliked_at") != first }
        assertEquals(listOf("101"), app.server.store.get("users", "1")?.get("disliked_article_ids"))
    }

    @Test
    fun theToolbarStarSavesTheArticleForLaterAndTakesItBack() {
        val screen = open("wire://article/101")
        val saved = { app.server.store.get("read_later", "1:101") != null }
        compose.onNodeWithContentDescription("Read later").performClick()
        // the store holds the save before the app has read the answer: wait for both
        app.settle(8000) { saved() && screen.mainWebView.getArticle()!!.isSavedForLater }
        assertTrue(saved() && screen.mainWebView.getArticle()!!.isSavedForLater)
        assertEquals(listOf("101"), UserSessionLookup.requireUserSession(screen).holder.articleIdsToReadLater.toList())
        // the star shows the saved state, so a second tap unsaves
        compose.onNodeWithContentDescription("Read later").performClick()
        app.settle(8000) { !saved() && !screen.mainWebView.getArticle()!!.isSavedForLater }
        assertTrue(!saved() && !screen.mainWebView.getArticle()!!.isSavedForLater)
    }

    @Test
    fun openInArtifactBrowserFromAFeedRowShowsTheArticleOnTheTabAndMarksItRead() {
        // Settings › Browser settings: "Open in browser" on (the profile's top bar starts with the settings button)
        app.tapTab(5)
        app.waitFor("@ada_bright")
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val profile = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.all() }.last { nodes -> nodes.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.contains("Following") } == true } }
        val settings = profile.filter { OnClick in it.config }.minBy { it.boundsInRoot.top * 10000 + it.boundsInRoot.left }
        compose.onNode(SemanticsMatcher("settings button") { it.id == settings.id }, useUnmergedTree = true).performClick()
        app.click(app.context.getString(R.string.browser_settings_title))
        app.settle(10000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isToggleable()).onLast().performClick()
        // For You: a long press on the row opens the article's context sheet
        app.tapTab(0)
        val title = "City library opens a free 3D-printing lab"
        assertTrue(app.waitFor(title))
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == title) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(app.current().window.decorView)!!
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        app.click(app.context.getString(R.string.open_in_artifact_browser))
        val shown = { app.shown().filterIsInstance<ArticleFragment>().singleOrNull()?.mainWebView?.getArticle()?.id }
        app.settle(10000) { shown() == "112" && app.server.store.get("reads", "1:112") != null }
        assertEquals("112", shown())
        assertEquals("112", app.server.store.get("reads", "1:112")?.get("article_id"))
    }
}
