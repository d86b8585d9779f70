/*
 * Drives the link post editor through AppDriver in Robolectric and checks what the local server's
 * store holds afterwards. Each test first runs openEditor, which signs in, opens the editor from a
 * create_link_post deep link and loads the article page from the local server at port. The tests
 * then attach an image in one of three ways: a picked readable JPEG, a picked file that can't be
 * read, or an image generated from a typed prompt. uploaded() is polled inside settle, so a Post
 * is only pressed once the view model holds an UploadedImage.
 */
package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextReplacement
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import app.usercontent.UploadedImage

/** The editor's "Add more images": the photo picker's image is uploaded and the published post carries it. */
@RunWith(RobolectricTestRunner::class)
class PostImagesTest {
    /**
     * An empty compose rule starts no activity: AppDriver launches every activity, and the rule
     * only gives access to the Compose nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /** Opens the editor on the stand-in's article page, its link loaded. */
    private fun AppDriver.openEditor() {
        launch()
        signInByPhone("+16505550110")
        assertTrue(waitFor("City library opens a free 3D-printing lab"))
        // A second launch while signed in, with the deep link for article 112; the same id is
        // reused in the URL typed below.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://custom_tab_actions/create_link_post?article_id=112")))
        // the prefilled link of the article can't be reached here: its page as the stand-in serves it is loaded instead
        assertTrue(waitFor("Couldn't load this link"))
        // The URL points at the local server's path for article 112, so the load goes to this
        // test's own server.
        compose.onNode(hasSetTextAction() and hasText("Paste a link")).performTextReplacement("http://127.0.0.1:$port/web/articles/112")
        click("Load link")
        // This body sentence only appears once the page has been fetched and parsed, so it proves
        // the link loaded.
        assertTrue(waitFor("Residents can book an hour a week on one of six printers."))
    }

    /** In the editor, picks [picked] as the photo picker would answer. */
    private fun AppDriver.pickIntoEditor(picked: Uri) {
        openEditor()
        // Taken before the click, because the picker is started from this activity and its shadow
        // records that request.
        val activity = current()
        compose.onNode(hasText("Add more images") and hasClickAction()).performScrollTo().performClick()
        // nextStartedActivityForResult returns the picker request together with its request code,
        // so the answer below reaches the editor's result handler.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A RESULT_OK answer whose data is picked, as if the user had chosen that URI, so the
        // editor reads the image from it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    /** The editor has the upload's answer (the server stores the image before the app reads it): a Post now carries it. */
    private fun AppDriver.uploaded() = compose.onAllNodes(hasText("Post") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() &&
        shown().filterIsInstance<CreateLinkPostFragment>().any { it.viewModel.imageUploads.images.any { image -> image is UploadedImage } }

    @Test
    fun aPickedImageIsUploadedAndThePostCarriesIt() {
        val app = AppDriver(compose)
        try {
            // A temporary file deleted when the JVM exits, so repeated runs leave no files behind.
            val file = File.createTempFile("picked", ".jpg").apply { deleteOnExit() }
            // A 40×30 all-black RGB JPEG, so the picked URI leads to a real image that can be
            // decoded.
            ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file)
            app.pickIntoEditor(Uri.fromFile(file))
            // A stored width shows that the server recorded the image's size, and uploaded() shows
            // that the editor got the server's answer; the test waits up to 15000 ms for both.
            app.settle(15000) { app.server.store.all("user_images").any { it["width"] != null } && app.uploaded() }
            val image = app.server.store.all("user_images").single()
            assertTrue((image["bytes"] as ByteArray).isNotEmpty())
            compose.onNode(hasText("Post") and hasClickAction()).performScrollTo().performClick()
            app.settle(15000) { app.server.store.all("posts").any { it["type"] == "IMAGE" } }
            val post = app.server.store.all("posts").single { it["type"] == "IMAGE" }
            // cover_images is a list of maps, and their ids must equal exactly the one uploaded
            // image's id.
            assertEquals(listOf(image["id"]), (post["cover_images"] as List<*>).map { (it as Map<*, *>)["id"] })
        } finally {
            app.close()
        }
    }

    @Test
    fun anImageThatCannotBeReadShowsTheFailureAndIsNotSent() {
        val app = AppDriver(compose)
        try {
            // Nothing can be opened under /nonexistent, so reading the picked file fails.
            app.pickIntoEditor(Uri.fromFile(File("/nonexistent/picked.jpg")))
            assertTrue(app.waitFor("Image upload failed"))
            compose.onNode(hasText("Post") and hasClickAction()).performScrollTo().performClick()
            // The failed image doesn't hold back the post, so the test waits for user "1"'s post
            // with the article URL.
            app.settle(15000) { app.server.store.all("posts").any { it["user_id"].toString() == "1" && it["url"].toString().endsWith("/web/articles/112") } }
            val post = app.server.store.all("posts").single { it["url"].toString().endsWith("/web/articles/112") }
            // With no image sent, the post stays a LINK with an empty cover_images list.
            assertEquals(listOf("LINK", emptyList<Any>()), listOf(post["type"], post["cover_images"]))
        } finally {
            app.close()
        }
    }

    @Test
    fun anImageMadeFromAPromptIsAttachedToThePost() {
        val app = AppDriver(compose)
        try {
            app.openEditor()
            compose.onNode(hasText("Generate with AI") and hasClickAction()).performScrollTo().performClick()
            // Send appears only once the prompt sheet is on screen.
            app.settle(10000) { compose.onAllNodesWithContentDescription("Send").fetchSemanticsNodes().isNotEmpty() }
            // the prompt field is the newest on the screen (the sign-in's code field is still known)
            app.type("a lighthouse at dusk", compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)
            compose.onNodeWithContentDescription("Send").performClick()
            // runCatching turns a failed assertExists into false, so settle keeps polling until
            // the image whose description is the prompt appears.
            app.settle(10000) { runCatching { compose.onNodeWithContentDescription("a lighthouse at dusk").assertExists() }.isSuccess }
            compose.onNodeWithContentDescription("a lighthouse at dusk").performClick()
            // the chosen image is uploaded as the diffusion job's, and the prompt gives way to the editor
            app.settle(10000) { app.server.store.all("user_images").any { it["width"] != null } && app.uploaded() }
            val job = app.server.store.all("diffusion_jobs").single()
            // The stored image refers to the only diffusion job, so it came from the prompt's
            // generation.
            assertEquals(job["id"], app.server.store.all("user_images").single()["diffusion_job_id"])
            compose.onNode(hasText("Post") and hasClickAction()).performScrollTo().performClick()
            app.settle(15000) { app.server.store.all("posts").any { it["type"] == "IMAGE" } }
            val image = (app.server.store.all("posts").single { it["type"] == "IMAGE" }["cover_images"] as List<*>).single() as Map<*, *>
            assertEquals("a lighthouse at dusk", image["diffusion_prompt"])
        } finally {
            app.close()
        }
    }
}
