package start

import ai.zalvilix.wire.profile.PostsFragment
import ai.zalvilix.wire.profile.self.NeoProfileFragment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
 * A user's older posts (PostsFragment, GET /posts/user/{id} and /posts/{id}). Nothing in the app
 * opens the list, so it is pushed as a sheet from the own profile.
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
        app.settle(10000) { app.shown().any { it is NeoProfileFragment } }
        val profile = app.shown().filterIsInstance<NeoProfileFragment>().first()
        createNavigator(profile).push(PostsFragment.newInstance(PostsFragment.ForUser(userId)), BottomSheetArgs(true))
    }

    @Test
    fun anOwnPostOpensAlone() {
        openPosts("1")
        assertTrue(app.waitFor("Booked my first hour."))
        app.click("Booked my first hour.")
        app.settle(10000) { app.shown().count { it is PostsFragment } == 2 }
        val single = app.shown().filterIsInstance<PostsFragment>().last()
        assertEquals(PostsFragment.ForSinglePost("p4"), single.params)
        assertTrue(app.waitFor("Booked my first hour."))
    }

    @Test
    fun anotherUsersListShowsOnlyTheirPosts() {
        openPosts("3")
        assertTrue(app.waitFor("Worth a read if you like the sea."))
        assertFalse(app.texts().contains("Booked my first hour."))
    }
}
