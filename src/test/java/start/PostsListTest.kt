package start

import ai.zalvilix.wire.profile.PostsFragment
import ai.zalvilix.wire.profile.self.NeoProfileFragment
import ai.zalvilix.wire.social.EditPostFragment
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A user's older posts (issue 10, job 39: PostsFragment, GET /posts/user/{id} and /posts/{id}) and editing one
 * (EditPostFragment). Nothing in the app opens the list, so it is pushed as a sheet from the own profile.
 */
@RunWith(RobolectricTestRunner::class)
class PostsListTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppDriver

    @After fun close() = app.close()

    /** Signs ada in, opens the profile tab and pushes the posts list of user [userId]. */
    private fun openPosts(userId: String) {
        app = AppDriver(compose)
        app.launch()
        app.signInByPhone("+16505550110")
        app.tapTab(5)
        app.settle(3000) { app.shown().any { it is NeoProfileFragment } }
        val profile = app.shown().filterIsInstance<NeoProfileFragment>().first()
        createNavigator(profile).push(PostsFragment.newInstance(PostsFragment.ForUser(userId)), BottomSheetArgs(true))
    }

    @Test
    fun ownPostOpensAndItsEditIsSaved() {
        openPosts("1")
        assertTrue(app.waitFor("Booked my first hour."))
        app.click("Booked my first hour.")
        app.settle(3000) { app.shown().count { it is PostsFragment } == 2 }
        compose.onAllNodesWithText("Edit").onLast().performClick()
        assertTrue(app.waitFor("Edit post"))
        app.type("Booked my second hour.", compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)
        app.click("Save")
        app.settle(3000) { app.server.store.get("posts", "p4")!!["text"] == "Booked my second hour." }
        assertEquals("Booked my second hour.", app.server.store.get("posts", "p4")!!["text"])
        assertTrue(app.waitFor("Booked my second hour."))
        assertTrue(app.shown().none { it is EditPostFragment })
    }

    @Test
    fun anotherUsersPostsHaveNoEdit() {
        openPosts("3")
        assertTrue(app.waitFor("Worth a read if you like the sea."))
        assertFalse(app.texts().contains("Edit"))
        // p3 links no article, so it is not one of the older posts.
        assertFalse(app.texts().any { it.contains("The route changed this year.") })
    }
}
