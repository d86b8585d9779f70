package start

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Creating a post as far as the app reaches it: the Custom Tab's "create link post" button. */
@RunWith(RobolectricTestRunner::class)
class CreatePostTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The post editors that the activity's fragments hold, shown or not. */
    private fun AppDriver.editors(): List<CreateLinkPostFragment> {
        fun under(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        return under((current() as FragmentActivity).supportFragmentManager).filterIsInstance<CreateLinkPostFragment>()
    }

    @Test
    fun theCustomTabsCreateLinkPostOpensThePostEditorWithTheArticlesLink() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            // the feed caches the article that the Custom Tab shows
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
            app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://custom_tab_actions/create_link_post?article_id=112")))
            app.settle(10000) { app.editors().isNotEmpty() }
            val editor = app.editors().single()
            assertEquals("https://harbordaily.example.com/2026/03/city-library-opens-a-free-3d-printing-lab", editor.requireArguments().getString("prefilled_url"))
        } finally {
            app.close()
        }
    }
}
