/*
 * Renders TextFieldContentLambda and ExpandableContent and checks which texts are present. It also
 * checks TrackedSpannableString's span list without drawing anything. The text field test triggers
 * recomposition by assigning a field value held in compose state. The span test relies on every
 * setSpan call adding its own entry, even when the same span object is set again.
 */
package app.ui.widgets

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The UI kit's text field decoration and expandable row drawn, and the span tracking rules. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    // the host activity of the compose rule is no component of the app's manifest: register it first
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun placeholderShowsOnlyWhileTheFieldIsEmpty() {
        // The value is held in compose state, so assigning it later recomposes the decoration with
        // the new value.
        var value by androidx.compose.runtime.mutableStateOf(TextFieldValue(""))
        // TextFieldContentLambda returns a decoration that takes the inner text composable. The
        // fieldContent given here only draws that inner composable.
        val decorate = { v: TextFieldValue ->
            TextFieldContentLambda(
                leadingSlot = { Text("lead") }, trailingSlot = null, value = v,
                placeholder = "Say something", textStyle = TextStyle.Default,
                fieldContent = { inner -> inner() },
            )
        }
        // The inner composable draws the current text, so after the change "hello" comes from it
        // and not from the placeholder.
        rule.setContent { decorate(value)({ Text(value.text) }) }
        rule.onNodeWithText("Say something").assertIsDisplayed()
        rule.onNodeWithText("lead").assertIsDisplayed()

        value = TextFieldValue("hello")
        rule.waitForIdle()
        rule.onNodeWithText("hello").assertIsDisplayed()
        // A count of zero means the placeholder has left the semantics tree, not merely the
        // visible area.
        assertEquals(0, rule.onAllNodesWithTextCount("Say something"))
    }

    @Test
    fun expandableRowHidesItsBodyButKeepsTheHeader() {
        rule.setContent {
            // ExpandableContent returns a composable that is called at once. With visible set to
            // false, only the header is expected.
            ExpandableContent(visible = false, header = { Text("Header") }, elevation = 6f, body = { Text("Body") })()
        }
        rule.onNodeWithText("Header").assertIsDisplayed()
        // Body is counted rather than checked for display, so even a hidden copy of it would fail
        // the test.
        assertEquals(0, rule.onAllNodesWithTextCount("Body"))
    }

    @Test
    fun spansAreTrackedPerCallAndRemovedByIdentity() {
        val text = TrackedSpannableString("hello world")
        val bold = android.text.style.StyleSpan(android.graphics.Typeface.BOLD)
        val equalButOther = android.text.style.StyleSpan(android.graphics.Typeface.BOLD)
        text.setSpan(bold, 0, 5, 0)
        // Setting the same span object again at 6..11 adds a second entry instead of replacing the
        // first, so entry 1 starts at 6.
        text.setSpan(bold, 6, 11, 0)
        // A separate span with equal settings becomes the third entry.
        text.setSpan(equalButOther, 0, 11, 0)
        assertEquals(3, text.spans.size)
        assertEquals(6, text.spans[1].startIndex)

        // Removing bold drops both of its entries, taking the count from 3 to 1. The look-alike
        // span stays because removal matches by identity.
        text.removeSpan(bold)
        assertEquals(1, text.spans.size)
        assertSame(equalButOther, text.spans[0].key)
    }
}

/**
 * Counts the semantics nodes whose text matches. It is used where a text has to be shown absent.
 */
private fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.onAllNodesWithTextCount(text: String): Int =
    onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
