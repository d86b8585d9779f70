package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.content.Intent
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import app.factory.newArticleContextSheet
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

/**
 * Sharing an article: the selection's Share opens the article card, in the social gate the article sheet
 * (its Share with image the card, which shares through the system chooser); the article context sheet's Direct message sends to a user's thread.
 */
@RunWith(RobolectricTestRunner::class)
class ShareArticleTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver
    private val quote = "Crews finished the repair two weeks ahead of schedule."

    /** Signs ada in and opens article 101; [inSocialGate] false takes her out of the seed's social gate. */
    private fun openTheArticle(inSocialGate: Boolean): ArticleFragment {
        app = AppDriver(compose)
        if (!inSocialGate) app.server.store.get("experiments", "social_main_gate")!!["user_ids"] = listOf("4")
        app.launch()
        app.signInByPhone("+16505550110")
        app.current()
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://article/101")))
        app.settle(10000) { app.shown().filterIsInstance<ArticleFragment>().singleOrNull()?.mainWebView?.getArticle() != null }
        return app.shown().filterIsInstance<ArticleFragment>().single()
    }

    /** Opens article 101 and taps Share over a selected sentence. */
    private fun shareASelection(inSocialGate: Boolean) {
        // the user selects a sentence in the page (Robolectric's WebView has no text to select)
        val page = openTheArticle(inSocialGate)
        val shares = { compose.onAllNodes(hasText(app.context.getString(R.string.share))).fetchSemanticsNodes().size }
        val before = shares()
        page.mainWebView.selectedText.value = quote
        // the selection's bar adds its Share
        app.settle(10000) { shares() > before }
        compose.onAllNodes(hasText(app.context.getString(R.string.share))).onLast().performClick()
    }

    @After fun close() = app.close()

    @Test
    fun outsideTheSocialGateShareOpensTheArticleCard() {
        shareASelection(inSocialGate = false)
        app.settle(10000) { app.shown().any { it is ShareArticleImageFragment } }
        assertTrue(app.shown().any { it is ShareArticleImageFragment })
        assertTrue(app.waitFor("The city's main bridge opened to traffic"))
    }

    @Test
    fun inTheSocialGateTheArticleContextSheetsDirectMessagePutsTheArticleInTheirThread() {
        val screen = openTheArticle(inSocialGate = true)
        // the feed's article context sheet (as a long press on an article opens it) has the Direct message row in the social gate;
        // it opens the share sheet, which lists the mentionables that the server sends
        createNavigator(screen).push(newArticleContextSheet("101", screen.sourceForStartingArticle), BottomSheetArgs(false))
        app.click(app.context.getString(R.string.direct_message))
        app.settle(10000) { app.shown().any { it is ShareSheet } }
        assertTrue(app.waitFor("Bruno Castellano"))
        compose.onAllNodes(hasText("Bruno Castellano")).onLast().performClick()
        app.click(app.context.resources.getQuantityString(R.plurals.messaging_send_button_label_with_count, 1, 1))
        val sent = { app.server.store.all("messages").filter { it["thread_id"] == "501" && it["article_id"] == "101" } }
        app.settle(5000) { sent().isNotEmpty() }
        assertEquals("1", sent().single()["user_id"])
    }

    @Test
    fun inTheSocialGateTheSharePromoIsSeenAfterFifteenSecondsOnTheArticle() {
        // ada has sent no article to a thread lately, so the server lets the page nudge her to share it
        openTheArticle(inSocialGate = true)
        val seen = { app.server.store.events.map { it.second as? Map<*, *> }.firstOrNull { it?.get("name") == "share_promo_seen" } }
        app.settle(60000) { seen() != null }
        assertEquals("1", seen()?.get("user_id"))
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
