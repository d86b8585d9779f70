package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.PostTypePickerBottomSheet
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.enums.MediaType2
import app.enums.PromoPlacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 36's "+": the bottom bar's action tab opens the post type picker, whose buttons open the editor for the chosen type. */
@RunWith(RobolectricTestRunner::class)
class PostTypePickerTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun thePlusTabsPickerOpensTheEditorForTheChosenType() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            app.tapTab(-1)
            val activity = app.current() as MainActivity
            assertEquals(1, activity.selectedTab.id)
            // the first time, the post creation NUX shows over the picker
            assertTrue(app.waitFor(app.context.getString(R.string.post_creation_nux_intro_title)))
            app.click(app.context.getString(R.string.post_creation_nux_next))
            app.click(app.context.getString(R.string.post_type_picker_link))
            app.show("editor")
            assertTrue(app.waitFor("Paste a link"))
            // the picker closes itself once the editor is open
            assertFalse(app.texts().contains(app.context.getString(R.string.post_type_picker_link)))
            val fragments = activity.supportFragmentManager.all()
            assertTrue(fragments.none { it is PostTypePickerBottomSheet || it is PostCreationNuxBottomSheet })
            val editor = fragments.filterIsInstance<CreateLinkPostFragment>().single()
            assertEquals(MediaType2.LINK to PromoPlacement.UGC_FEED_BUTTON, editor.postType.value to editor.postSource.value)
            // the NUX is seen once: the next "+" shows the picker alone
            app.tapTab(-1)
            assertTrue(app.waitFor(app.context.getString(R.string.post_type_picker_link)))
            assertFalse(app.texts().contains(app.context.getString(R.string.post_creation_nux_intro_title)))
        } finally {
            app.close()
        }
    }
}
