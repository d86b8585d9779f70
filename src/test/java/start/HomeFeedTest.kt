package start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start (issue 7): phone sign-in lands on the home feed, whose For You tab shows the server's articles. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun phoneSignInShowsTheHomeFeedsArticles() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            // For You (/feed/sections) starts with the newest seed article
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
        } finally {
            app.close()
        }
    }
}
