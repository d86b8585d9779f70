package start

import ai.zalvilix.wire.webview.ArticleFragment
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import app.article.WebMessageBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The article page: what the page's scripts post through its wireApi bridge (Robolectric's WebView runs
 * no JavaScript, so the test posts the page's messages itself) becomes the read's percent, the reader page and the
 * paywall report.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlePageTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver

    @Before fun signIn() {
        app = AppDriver(compose)
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
    }

    @After fun close() = app.close()

    /** Opens the article as a link would, once its page tracks the read; answers the screen and the page's bridge. */
    private fun open(id: String): Pair<ArticleFragment, WebMessageBridge> {
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://article/$id")))
        app.settle(10000) { app.shown().filterIsInstance<ArticleFragment>().singleOrNull()?.mainWebView?.statsManager?.currentArticle != null }
        val screen = app.shown().filterIsInstance<ArticleFragment>().single()
        return screen to shadowOf(screen.mainWebView.binding.webView).getJavascriptInterface("wireApi") as WebMessageBridge
    }

    @Test
    fun theReadStoresHowFarThePageWasScrolled() {
        val (_, page) = open("101")
        page.postMessage("""{"event": "scroll", "percent": 40, "wordCount": 32}""")
        page.postMessage("""{"event": "scroll", "percent": 75.5, "wordCount": 32}""")
        // the read is reported as the page leaves the screen
        app.leaveAndReturn()
        app.settle(8000) { app.server.store.get("reads", "1:101")?.get("percent_read") != null }
        assertEquals(75.5, app.server.store.get("reads", "1:101")?.get("percent_read"))
    }

    @Test
    fun theReaderToggleShowsThePagesTextInTheReaderPage() {
        val (screen, page) = open("101")
        compose.onNodeWithContentDescription("Open reader view").performClick()
        app.settle(10000) { screen.isReaderViewEnabled.value }
        assertEquals(1, screen.binding!!.viewPager.currentItem)
        // the page's reader script answers with the text it parsed
        page.postMessage("""{"event": "readerReady", "data": {"title": "Harbor Bridge reopens after six-month repair",
            "content": "<p>The Harbor Bridge opened to traffic on Monday morning.</p>"}}""")
        app.settle(10000) { screen.readerWebView.pendingBase64Data != null }
        val html = String(Base64.decode(screen.readerWebView.pendingBase64Data, Base64.DEFAULT))
        assertTrue(html.contains("<p>The Harbor Bridge opened to traffic on Monday morning.</p>"))
        assertTrue(html.contains("by Maya Ortiz"))
        assertFalse(html.contains("Loading Reader Mode"))
    }

    @Test
    fun aLinkTappedInTheReaderPageOpensInTheArticlesPage() {
        val (screen, _) = open("101")
        compose.onNodeWithContentDescription("Open reader view").performClick()
        app.settle(10000) { screen.binding!!.viewPager.currentItem == 1 }
        // Robolectric's WebView follows no links: the tapped link's URL goes to the reader page's client as a tap would send it
        val link = "https://northwindwire.example.com/2026/03/commuters-return-as-harbor-bridge-traffic-resumes"
        val reader = screen.readerWebView.binding.webView
        reader.webViewClient.shouldOverrideUrlLoading(reader, link)
        app.settle(5000) { screen.binding!!.viewPager.currentItem == 0 }
        assertEquals(0, screen.binding!!.viewPager.currentItem)
        assertEquals(link, shadowOf(screen.mainWebView.binding.webView).lastLoadedUrl)
    }

    @Test
    fun aClosedArticlesReadTrackerNoLongerTimesTheApp() {
        val page = open("101").first.mainWebView
        val tracker = page.statsManager
        app.current().onBackPressed()
        app.settle(10000) { page.lifecycle.currentState == Lifecycle.State.DESTROYED }
        tracker.resumedAt = 0
        // the app comes to the foreground and goes again: only an open page's tracker times it
        app.leave()
        assertEquals(0L, tracker.resumedAt)
    }

    @Test
    fun aPaywallHitIsReportedOnceAnArticle() {
        // Northwind Wire's pages are paywalled
        val (screen, page) = open("102")
        page.postMessage("""{"event": "paywall", "hitPaywall": true}""")
        page.postMessage("""{"event": "paywall", "hitPaywall": true}""")
        app.settle(8000) { app.server.store.get("paywall_reports", "1:102") != null }
        // a second report would have come by now
        app.settle(1000)
        assertEquals(1L, app.server.store.get("paywall_reports", "1:102")?.get("count"))
        assertTrue(screen.mainWebView.hitPaywallState.value)
    }
}
