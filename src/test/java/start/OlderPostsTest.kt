package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.profile.self.NeoProfileFragment
import ai.zalvilix.wire.social.EditPostFragment
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Older posts: editing an own post's text (EditPostFragment, POST /posts/{id}/edit). Only the
 * posts list (PostsFragment, which nothing in the app opens) opens the editor, so it is pushed as a sheet from the
 * own profile.
 */
@RunWith(RobolectricTestRunner::class)
class OlderPostsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver

    @After fun close() = app.close()

    /** Signs ada in, opens the profile tab and pushes the editor of post [postId]. */
    private fun openEditor(postId: String) {
        app = AppDriver(compose)
        app.launch()
        app.signInByPhone("+16505550110")
        app.tapTab(5)
        app.settle(10000) { app.shown().any { it is NeoProfileFragment } }
        val profile = app.shown().filterIsInstance<NeoProfileFragment>().first()
        createNavigator(profile).push(EditPostFragment().apply { arguments = bundleOf("postId" to postId) }, BottomSheetArgs(true))
        assertTrue(app.waitFor("Edit post"))
    }

    /** Types [text] into the editor, the sheet's (last) text field. */
    private fun typeText(text: String) = app.type(text, compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)

    private fun storedText(postId: String) = app.server.store.get("posts", postId)!!["text"]

    @Test
    fun ownPostTextIsSaved() {
        openEditor("p4")
        typeText("Booked my second hour.")
        app.click("Save")
        app.settle(10000) { storedText("p4") == "Booked my second hour." && app.shown().none { it is EditPostFragment } }
        assertEquals("Booked my second hour.", storedText("p4"))
        assertTrue(app.shown().none { it is EditPostFragment })
    }

    @Test
    fun anotherUsersPostIsRefusedAndTheEditorStays() {
        openEditor("p1")
        typeText("Not mine")
        app.click("Save")
        // the refusal's answer is read (its toast) before the editor is looked at
        app.settle(10000) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The new ferry app shows live departures. #harbor", storedText("p1"))
        assertTrue(app.shown().any { it is EditPostFragment })
    }
}
