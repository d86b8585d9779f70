package start

import ai.zalvilix.wire.R
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The link post: the editor that the Custom Tab's "create link post" opens, its link's metadata, and Publish. */
@RunWith(RobolectricTestRunner::class)
class CreateLinkPostTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun AppDriver.field(label: String, value: String) {
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(value)
        settle(300)
    }

    @Test
    fun aPastedLinksMetadataFillsThePostThatIsPublishedToTheLinksFeed() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
            app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://custom_tab_actions/create_link_post?article_id=112")))
            // the article's link is prefilled and fetched at once: its page can't be reached here, so loading fails
            assertTrue(app.waitFor("https://harbordaily.example.com/2026/03/city-library-opens-a-free-3d-printing-lab"))
            assertTrue(app.waitFor("Couldn't load this link"))
            // a link post is published only once its link has loaded
            compose.onNode(hasText("Post") and hasClickAction()).assertIsNotEnabled()
            // the same article's page as the stand-in serves it: its og tags fill the title and show the description
            val url = "http://127.0.0.1:${app.port}/web/articles/112"
            app.field("Paste a link", url)
            app.click("Load link")
            assertTrue(app.waitFor("Residents can book an hour a week on one of six printers."))
            assertTrue(app.texts().contains("City library opens a free 3D-printing lab"))
            app.field("Title", "Free printers at the library")
            app.field(app.context.getString(R.string.create_post_screen_body_placeholder), "Booked my hour already")
            app.click("Post")
            app.settle(10000) { app.server.store.all("posts").any { it["url"] == url } }
            val post = app.server.store.all("posts").single { it["url"] == url }
            assertEquals(listOf("Free printers at the library", "Booked my hour already", "1"), listOf(post["title"], post["text"], post["user_id"].toString()))
            // the links feeds, loaded once per screen, list it when the app is opened again: For You, newest first
            app.launch()
            app.tapTab(1)
            assertTrue(app.waitFor("Free printers at the library"))
        } finally {
            app.close()
        }
    }
}
