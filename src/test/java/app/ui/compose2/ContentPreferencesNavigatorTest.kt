package app.ui.compose2

import ai.zalvilix.wire.R
import app.session2.UserSession
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import ai.zalvilix.wire.login.InterestsPickerFragment

/** The content preferences screen's last row (ContentPreferencesNavigator's default) opens the interests picker, which saves the picked topics. */
@RunWith(RobolectricTestRunner::class)
class ContentPreferencesNavigatorTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theInterestsRowOpensThePickerThatSavesTheTopics() {
        val app = AppDriver(compose)
        try {
            UserSession.instances.clear()
            app.launch()
            app.signInByPhone("+16505550110")
            app.tapTab(5)
            assertTrue(app.waitFor("Ada Brightwell"))
            // the profile header's settings button: the unlabelled icon button at the left
            val buttons = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            buttons[buttons.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.left }.index].performClick()
            assertTrue(app.waitFor(app.context.getString(R.string.content_preferences_section_title)))
            app.click(app.context.getString(R.string.content_preferences_section_title))
            app.click(app.context.getString(R.string.content_preferences_interaction_preferences))
            assertTrue(app.waitFor(app.context.getString(R.string.nux_interests_title)))
            // Ada's topics (Local, World) come picked; a third (the minimum) lets the picker save
            compose.onAllNodesWithText("Science")[0].performClick()
            compose.onAllNodesWithText(app.context.getString(R.string.generic_continue)).onLast().performClick()
            // and the picker has read the answer (it closes itself then), so that no answer lands after the test
            app.settle(10000) { app.server.store.get("user_topics", "1") != null && app.shown().none { it is InterestsPickerFragment } }
            val saved = app.server.store.get("user_topics", "1")!!["interested"] as List<*>
            assertEquals(3, saved.size)
            assertTrue(saved.containsAll(listOf(1L, 2L)))
        } finally {
            app.close()
        }
    }
}
