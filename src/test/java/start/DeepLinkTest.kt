package start

import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.WebViewFragment
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links that open an article: MainActivity's intent, signed in, through the server's article paths. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** Opens [link] as a phone would and answers the URL of the web view that the article screen shows. */
    private fun AppDriver.open(link: String): String? {
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        settle(10000) { shown().any { it is WebViewFragment } }
        return shown().dropWhile { it !is ArticleFragment }.filterIsInstance<WebViewFragment>().singleOrNull()?.url
    }

    @Test
    fun anArticleLinkAndAShortLinkOpenTheirArticles() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
            assertEquals("https://harbordaily.example.com/2026/03/harbor-bridge-reopens-after-six-month-repair", app.open("wire://article/101"))
            // the short link goes through the server's code lookup (article 102's code)
            assertEquals("https://northwindwire.example.com/2026/03/commuters-return-as-harbor-bridge-traffic-resumes", app.open("https://news.example/l/bQ9m4"))
        } finally {
            app.close()
        }
    }
}
