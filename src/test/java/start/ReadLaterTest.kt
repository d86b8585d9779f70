package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.ReadLaterSheet
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.WebViewFragment
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.appcompat.app.AlertDialog
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Read later: the list of saved articles (ReadLaterSheet) as GET /ratings/read_later and the
 * article's star fill it, and its Clear. Nothing in the app opens the sheet, so it is pushed where the article
 * screen's sheets go.
 */
@RunWith(RobolectricTestRunner::class)
class ReadLaterTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver

    @After fun close() = app.close()

    /** The header's Clear, then the [item]th choice of its dialog (0 everything, 1 older than a day). */
    private fun clear(item: Int) {
        app.click("Clear")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, item.toLong())
        app.settle(500)
    }

    @Test
    fun savedArticlesAreListedAndClearTakesThemOff() {
        app = AppDriver(compose)
        // a save of two days ago, which the home's GET /ratings/read_later brings in after the sign-in
        val twoDaysAgo = Instant.now().minusSeconds(2 * 86400).truncatedTo(ChronoUnit.MILLIS).toString()
        app.server.store.put("read_later", linkedMapOf("id" to "1:105", "user_id" to "1", "article_id" to "105", "saved_at" to twoDaysAgo))
        app.launch()
        app.signInByPhone("+16505550110")
        app.current()
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://article/101")))
        app.settle(10000) { app.shown().filterIsInstance<WebViewFragment>().firstOrNull()?.getArticle() != null }
        compose.onNodeWithContentDescription("Read later").performClick()
        val saved = { id: String -> app.server.store.get("read_later", "1:$id") != null }
        app.settle(10000) { saved("101") }

        createNavigator(app.shown().filterIsInstance<ArticleFragment>().single()).push(ReadLaterSheet(), BottomSheetArgs(false))
        assertTrue(app.waitFor("Harbor Bridge reopens after six-month repair"))
        assertTrue(app.waitFor("Harbor City Gulls win season opener in overtime"))
        // "older than a day" takes off only the save of two days ago
        clear(1)
        app.settle(10000) { !saved("105") }
        assertEquals(listOf(false, true), listOf(saved("105"), saved("101")))
        clear(0)
        app.settle(10000) { !saved("101") }
        assertTrue(!saved("101") && app.waitFor(app.context.getString(R.string.read_later_empty_state_description_start)))
    }
}
