package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.PostTypePickerBottomSheet
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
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

/** The "+": the bottom bar's action tab opens the post type picker, whose buttons open the editor for the chosen type; a post from it shows in the links feed at once. */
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
            app.settle(10000) { activity.selectedTab.id == 1 }
            assertEquals(1, activity.selectedTab.id)
            // the first time, the post creation NUX shows over the picker
            assertTrue(app.waitFor(app.context.getString(R.string.post_creation_nux_intro_title)))
            app.click(app.context.getString(R.string.post_creation_nux_next))
            // its second page, the server's ideas (/user_content/ideas)
            assertTrue(app.waitFor(app.context.getString(R.string.post_creation_nux_ideas_title)))
            compose.onAllNodesWithText(app.context.getString(R.string.post_creation_nux_next)).onLast().performClick()
            app.click(app.context.getString(R.string.post_type_picker_link))
            app.show("editor")
            assertTrue(app.waitFor("Paste a link"))
            // the picker closes itself once the editor is open
            app.settle(10000) { !app.texts().contains(app.context.getString(R.string.post_type_picker_link)) &&
                activity.supportFragmentManager.all().none { it is PostTypePickerBottomSheet || it is PostCreationNuxBottomSheet } }
            assertFalse(app.texts().contains(app.context.getString(R.string.post_type_picker_link)))
            val fragments = activity.supportFragmentManager.all()
            assertTrue(fragments.none { it is PostTypePickerBottomSheet || it is PostCreationNuxBottomSheet })
            val editor = fragments.filterIsInstance<CreateLinkPostFragment>().single()
            assertEquals(MediaType2.LINK to PromoPlacement.UGC_FEED_BUTTON, editor.postType.value to editor.postSource.value)
            // the post published from the editor's sheet shows in the links feed at once
            compose.onNode(hasSetTextAction() and hasText("Paste a link")).performTextReplacement("http://127.0.0.1:${app.port}/web/articles/112")
            app.click("Load link")
            assertTrue(app.waitFor("Residents can book an hour a week on one of six printers."))
            compose.onNode(hasSetTextAction() and hasText("Title")).performTextReplacement("Free printers at the library")
            app.click("Post")
            app.settle(5000) { activity.supportFragmentManager.all().none { it is CreateLinkPostFragment } }
            assertTrue(app.waitFor("Free printers at the library"))
            // the NUX is seen once: the next "+" shows the picker alone
            app.tapTab(-1)
            assertTrue(app.waitFor(app.context.getString(R.string.post_type_picker_link)))
            assertFalse(app.texts().contains(app.context.getString(R.string.post_creation_nux_intro_title)))
        } finally {
            app.close()
        }
    }

    /** The picker's place button opens the editor with the place picker over it; the picked place goes with the post. */
    @Test
    fun thePlaceButtonsEditorTagsThePostWithThePickedPlace() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            app.tapTab(-1)
            assertTrue(app.waitFor(app.context.getString(R.string.post_creation_nux_intro_title)))
            app.click(app.context.getString(R.string.post_creation_nux_next))
            assertTrue(app.waitFor(app.context.getString(R.string.post_creation_nux_ideas_title)))
            compose.onAllNodesWithText(app.context.getString(R.string.post_creation_nux_next)).onLast().performClick()
            app.click(app.context.getString(R.string.post_type_picker_place))
            assertTrue(app.waitFor(app.context.getString(R.string.place_picker_title)))
            compose.onNode(hasSetTextAction() and hasText(app.context.getString(R.string.place_picker_search_hint))).performTextReplacement("North")
            assertTrue(app.waitFor("Northgate, WA"))
            app.click("Northgate")
            // the picker pops back to the editor, whose post carries the place
            assertTrue(app.waitFor("Title"))
            compose.onNode(hasSetTextAction() and hasText("Title")).performTextReplacement("Rain at the station")
            app.click("Post")
            app.settle(5000) { app.server.store.all("posts").any { it["title"] == "Rain at the station" } }
            val place = app.server.store.all("posts").single { it["title"] == "Rain at the station" }["place"] as Map<*, *>
            assertEquals("pl3" to "Northgate", place["id"] to place["name"])
        } finally {
            app.close()
        }
    }
}
