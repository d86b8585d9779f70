/*
 * Draws the reading kit's composables under Robolectric and checks the text nodes they produce and
 * the Done callback. Each composable is drawn inside SocialActionButton.SocialActionButton with
 * darkTheme false. The rule chain registers ComponentActivity with the shadow package manager
 * before the compose rule starts its activity.
 */
package app.reading.ui

import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import ai.zalvilix.wire.models.ReadingLevel
import ai.zalvilix.wire.models.ReadingStats
import ai.zalvilix.wire.models.TextBuilder
import ai.zalvilix.wire.models.TextSpan
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.theme.SocialActionButton
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reading kit's composables drawn: markdownBody's markdown, showReadingResults' message, level and Done. */
@RunWith(RobolectricTestRunner::class)
class ReadingKitTest {
    /**
     * Runs only as the inner rule of chain, after the activity registration.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun markdownBodyDrawsTheParsedTextWithoutItsMarks() {
        rule.setContent {
            SocialActionButton.SocialActionButton(darkTheme = false) {
                markdownBody("## Weekly\n\nRead **three** and [the source](https://news.example/a)")
            }
        }
        // The heading marks are dropped, and the node holds only the heading text.
        rule.onNodeWithText("Weekly").assertExists()
        // Bold and link marks are removed and the link label stays inline, so the whole paragraph
        // is a single text node.
        rule.onNodeWithText("Read three and the source").assertExists()
    }

    @Test
    fun resultsShowTheMessagePartsGivenTheNextLevelAndDone() {
        // With these two levels and ReadingStats(7, levels), the screen must name the second
        // entry, Scholar, as the next level.
        val levels = listOf(ReadingLevel(5, "Reader", "#336699"), ReadingLevel(10, "Scholar", "#993366"))
        // The caption's two spans must be joined into one text node reading "3 more reads".
        val message = ReadingGameUpdateMessage(1, title = "Level up", caption = TextBuilder(listOf(TextSpan("3 more ", 0), TextSpan("reads", 1))))
        var done = 0
        rule.setContent {
            SocialActionButton.SocialActionButton(darkTheme = false) {
                showReadingResults(ReadingStats(7, levels), message, { done++ })
            }
        }
        rule.onNodeWithText("Level up").assertExists()
        rule.onNodeWithText("3 more reads").assertExists()
        rule.onNodeWithText("Next level: Scholar").assertExists()
        // One click on Done must call the callback exactly once.
        rule.onNodeWithText("Done").performClick()
        assertEquals(1, done)
    }
}
