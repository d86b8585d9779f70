/*
 * Signs in and drives the ideas tray on tab 1. openChallengeEditor opens a challenge's link-post
 * editor, loads an article page from the test server and returns the editor. publishedPost taps
 * Post and reads the stored post back by its url. Two tests check the post's text and challenge_id
 * with the challenge kept or removed, and one checks that a dismissed idea stays gone after the
 * app is launched again. Each test closes its driver in finally.
 */
package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ideas and challenges: the links home's ideas tray starts a post for a challenge, and a challenge is dismissed. */
@RunWith(RobolectricTestRunner::class)
class PostChallengeTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** From the links home's ideas tray, the challenge's editor with its link loaded and a title. */
    private fun AppDriver.openChallengeEditor(): CreateLinkPostFragment {
        launch()
        signInByPhone("+16505550110")
        tapTab(1)
        assertTrue(waitFor("Ocean stories worth sharing"))
        click("Ocean stories worth sharing")
        settle(5000) { shown().any { it is CreateLinkPostFragment } }
        // The link field is the text field still showing "Paste a link"; the url uses the driver's
        // port so the app fetches the test server's article page.
        compose.onNode(hasSetTextAction() and hasText("Paste a link")).performTextReplacement("http://127.0.0.1:$port/web/articles/112")
        click("Load link")
        // The article's summary appearing shows that the link has loaded, so Post has a link to
        // publish.
        assertTrue(waitFor("Residents can book an hour a week on one of six printers."))
        return shown().filterIsInstance<CreateLinkPostFragment>().single()
    }

    private fun AppDriver.publishedPost(): Map<String, Any?> {
        click("Post")
        // The stored url is read through toString; a missing url becomes "null", which never
        // matches the path.
        settle(5000) { server.store.all("posts").any { it["url"].toString().endsWith("/web/articles/112") } }
        // single also fails if Post created two posts for the link.
        return server.store.all("posts").single { it["url"].toString().endsWith("/web/articles/112") }
    }

    @Test
    fun theTraysChallengeStartsAPostThatJoinsIt() {
        val app = AppDriver(compose)
        try {
            val editor = app.openChallengeEditor()
            // the challenge's hashtag prefill starts the body
            assertEquals("#science ", editor.viewModel.body)
            val post = app.publishedPost()
            // Published without edits, the post keeps the prefilled body and joins challenge
            // "ch1".
            assertEquals(listOf("#science ", "ch1"), listOf(post["text"], post["challenge_id"]))
        } finally {
            app.close()
        }
    }

    @Test
    fun removingTheChallengeInTheEditorPublishesWithoutIt() {
        val app = AppDriver(compose)
        try {
            app.openChallengeEditor()
            // Tapping the challenge's title in the editor brings up its "Remove challenge" action.
            app.click("Ocean stories worth sharing")
            app.click("Remove challenge")
            app.settle(10000) { app.texts().none { it.contains("Ocean stories") } }
            assertFalse(app.texts().any { it.contains("Ocean stories") })
            val post = app.publishedPost()
            // Removing the challenge also clears its hashtag prefill, so the body is empty and no
            // challenge_id is sent.
            assertEquals(listOf("", null), listOf(post["text"], post["challenge_id"]))
        } finally {
            app.close()
        }
    }

    @Test
    fun aDismissedIdeaLeavesTheTrayForGood() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            app.tapTab(1)
            assertTrue(app.waitFor("Ocean stories worth sharing"))
            // The dismiss control has no text, so it is found by its content description.
            compose.onNodeWithContentDescription(app.context.getString(R.string.user_content_ideas_tray_dismiss_content_description)).performClick()
            app.settle(10000) { app.texts().none { it.contains("Ocean stories") } }
            assertFalse(app.texts().any { it.contains("Ocean stories") })
            // the app opened again: still dismissed
            app.launch()
            app.tapTab(1)
            // Waiting for another tray item first keeps the next absence check from passing before
            // the tray has loaded.
            assertTrue(app.waitFor("This coral reef map is stunning"))
            assertFalse(app.texts().any { it.contains("Ocean stories") })
        } finally {
            app.close()
        }
    }
}
