package app.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.compat.composeIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** UI kit part k2: a first-commit section composable drawn under Robolectric shows its title and its content. */
@RunWith(RobolectricTestRunner::class)
class UiKitK2Test {
    val rule = createAndroidComposeRule<ComponentActivity>()

    // the host activity of the compose rule is no component of the app's manifest: register it first
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun contentSectionShowsItsTitleBesideItsContent() {
        val content = { c: Composer, _: Int -> c.composeIn { Text("On") } }
        // defaults bit 2: the modifier is left at its default
        rule.setContent { WidgetSections.contentSection("Notifications", null, content, currentComposer, 0, 2) }
        val title = rule.onNodeWithText("Notifications").fetchSemanticsNode().boundsInRoot
        val value = rule.onNodeWithText("On").fetchSemanticsNode().boundsInRoot
        // one row: the content sits at the row's end, right of the title
        assertTrue("content at ${value.left}, title ends at ${title.right}", value.left > title.right)
    }

    @Test
    fun dismissibleDialogShowsItsContentOnlyWhileVisible() {
        val content = { c: Composer, _: Int -> c.composeIn { Text("Saved") } }
        var visible by mutableStateOf(true)
        // defaults 0xfc: colours, padding, margin, width and centring at their defaults
        rule.setContent { WidgetSections.dismissibleDialog(visible, {}, 0L, 0L, null, 0f, 0f, false, content, currentComposer, 0, 0xfc) }
        rule.onNodeWithText("Saved").assertExists()
        visible = false
        rule.waitForIdle()
        rule.onNodeWithText("Saved").assertDoesNotExist()
    }
}
