package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.content.Intent
import app.callbacks3.createNavigator
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing an article (issue 8, job 29): the selection's Share opens the share sheet; it sends to a user's thread or to the system chooser. */
@RunWith(RobolectricTestRunner::class)
class ShareArticleTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver
    private val quote = "Crews finished the repair two weeks ahead of schedule."

    /** Signs ada in, opens article 101 and taps Share over a selected sentence; [inSocialGate] false takes her out of the seed's social gate. */
    private fun shareASelection(inSocialGate: Boolean, sentence: String = quote) {
        if (!::app.isInitialized) {
            app = AppDriver(compose)
            if (!inSocialGate) app.server.store.get("experiments", "social_main_gate")!!["user_ids"] = listOf("4")
            app.launch()
            app.signInByPhone("+16505550110")
            app.current()
            app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://article/101")))
            app.settle(10000) { app.shown().filterIsInstance<ArticleFragment>().singleOrNull()?.mainWebView?.getArticle() != null }
        }
        // the user selects a sentence in the page (Robolectric's WebView has no text to select)
        app.shown().filterIsInstance<ArticleFragment>().single().mainWebView.selectedText.value = sentence
        app.settle(500)
        compose.onAllNodes(hasText(app.context.getString(R.string.share))).onLast().performClick()
        app.settle(3000)
    }

    @After fun close() = app.close()

    @Test
    fun sendingToAUserPutsTheArticleAndQuoteInTheirThread() {
        // a first selection shared and dismissed: the sheet opened next quotes the new selection
        shareASelection(inSocialGate = false, sentence = "Tolls stay the same.")
        app.settle(10000) { app.shown().any { it is ShareSheet } }
        assertTrue(app.shown().any { it is ShareSheet })
        createNavigator(app.shown().filterIsInstance<ShareSheet>().single()).popBackStack(0, null)
        app.settle(10000) { app.shown().none { it is ShareSheet } }
        shareASelection(inSocialGate = false)
        app.settle(10000) { app.shown().any { it is ShareSheet } }
        assertTrue(app.shown().any { it is ShareSheet })
        // the sheet lists the mentionables that the server sends
        assertTrue(app.waitFor("Bruno Castellano"))
        compose.onAllNodes(hasText("Bruno Castellano")).onLast().performClick()
        app.settle(500)
        app.click(app.context.resources.getQuantityString(R.plurals.messaging_send_button_label_with_count, 1, 1))
        val sent = { app.server.store.all("messages").filter { it["thread_id"] == "501" && it["article_id"] == "101" } }
        app.settle(5000) { sent().isNotEmpty() }
        assertEquals(quote, sent().single()["quote"])
        assertEquals("1", sent().single()["user_id"])
    }

    @Test
    fun inTheSocialGateShareWithImageOpensTheChooserWithTheLink() {
        shareASelection(inSocialGate = true)
        val started = shadowOf(app.context as android.app.Application)
        // the social gate answers the selection with the article sheet; Share with image shows the article's card
        app.click(app.context.getString(R.string.share_with_image))
        app.settle(10000) { app.shown().any { it is ShareArticleImageFragment } }
        assertTrue(app.waitFor("The city's main bridge opened to traffic"))
        // its Share asks the server for the link
        compose.onAllNodes(hasText(app.context.getString(R.string.share))).onLast().performClick()
        app.settle(5000) { started.peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val send = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://news.example/s/Lh2Pq", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
