package start

import ai.zalvilix.wire.R
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.platform.app.InstrumentationRegistry
import app.session2.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** An own post edited in the editor from its detail's "Edit post", and the links feeds reloaded after a new post. */
@RunWith(RobolectricTestRunner::class)
class PostEditTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun AppDriver.field(label: String, value: String) {
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(value)
        settle(10000) { compose.onAllNodes(hasSetTextAction() and hasText(value)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun AppDriver.openLinksTab() {
        UserSession.instances.clear()
        launch()
        signInByPhone("+16505550110")
        assertTrue(waitFor("City library opens a free 3D-printing lab"))
        tapTab(1)
    }

    /** From the links tab, Ada's own post's detail → "Edit post": the editor holds the post's title and text, and saves instead of posting. */
    private fun AppDriver.editOwnPost() {
        openLinksTab()
        assertTrue(waitFor("My picks for the library 3D lab"))
        click("My picks for the library 3D lab")
        assertTrue(waitFor("Edit post"))
        click("Edit post")
        assertTrue(waitFor("Booked my first hour."))
        assertTrue(texts().contains("Save"))
    }

    @Test
    fun anOwnPostIsEditedFromItsDetail() {
        val app = AppDriver(compose)
        try {
            app.editOwnPost()
            app.field(app.context.getString(R.string.create_post_screen_body_placeholder), "Booked my second hour too.")
            app.click("Save")
            app.settle(5000) { app.server.store.get("posts", "p4")!!["text"] == "Booked my second hour too." }
            val post = app.server.store.get("posts", "p4")!!
            assertEquals(listOf("My picks for the library 3D lab", "Booked my second hour too."), listOf(post["title"], post["text"]))
        } finally {
            app.close()
        }
    }

    @Test
    fun aRefusedEditKeepsTheEditor() {
        val app = AppDriver(compose)
        try {
            app.editOwnPost()
            // the post is deleted elsewhere meanwhile: the server refuses the edit
            app.server.store.remove("posts", "p4")
            app.click("Save")
            app.settle(10000) { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
            assertTrue(app.texts().containsAll(listOf("Save", "Booked my first hour.")))
        } finally {
            app.close()
        }
    }

    @Test
    fun aNewPostShowsInTheLinksFeedAtOnce() {
        val app = AppDriver(compose)
        try {
            app.openLinksTab()
            assertTrue(app.waitFor("My picks for the library 3D lab"))
            // the Custom Tab's "create link post" reaches the running app: the editor opens in the links tab
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("wire://custom_tab_actions/create_link_post?article_id=112"))
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.current(), link)
            app.settle(10000) { compose.onAllNodes(hasSetTextAction() and hasText("Paste a link")).fetchSemanticsNodes().isNotEmpty() }
            app.field("Paste a link", "http://127.0.0.1:${app.port}/web/articles/112")
            app.click("Load link")
            assertTrue(app.waitFor("Residents can book an hour a week on one of six printers."))
            app.field("Title", "Free printers at the library")
            app.click("Post")
            // back on the links home, whose feeds reload on the editor's "post_created"
            assertTrue(app.waitFor("Free printers at the library"))
            assertTrue(app.texts().contains("My picks for the library 3D lab"))
        } finally {
            app.close()
        }
    }
}
