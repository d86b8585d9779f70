package start

import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.WebViewFragment
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading (issue 8): the article screen opened by a link, its TL;DR, reactions and read-later, against the stand-in. */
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
}
