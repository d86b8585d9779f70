/*
 * Checks that the lambda returned by TextContent, invoked directly with the current composer, lays
 * out its text at the caption style's font size. Before the compose rule starts, the rule chain
 * registers ComponentActivity with Robolectric's package manager. The test then asks the text node
 * for its layout result through the semantics action and compares only the font size.
 */
package app.screens

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import app.ui.theme.AppTextStyles
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** TextContent's default layout: the pin icon and the text, drawn in the caption style it provides. */
@RunWith(RobolectricTestRunner::class)
class TextContentTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Outer rules run first, so before() has added the activity to the package manager when the
     * compose rule launches it.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun defaultArityDrawsTheTextInTheCaptionStyle() {
        // The lambda gets the current composer and 0 as its changed bits.
        rule.setContent { TextContent("Oakland, CA", 15).invoke(currentComposer, 0) }
        val results = mutableListOf<TextLayoutResult>()
        // The action appends the node's layout results to the list; single() fails if there are
        // none or more than one.
        rule.onNodeWithText("Oakland, CA").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        assertEquals(AppTextStyles.captionRegular.fontSize, results.single().layoutInput.style.fontSize)
    }
}
