/*
 * Composes DropdownMenuItemContent and ProfileComposables through their lambda forms under
 * Robolectric and checks their texts. Separately, inside runBlocking, it feeds interactions to
 * PressInteractionCollector, which drives an Animatable, on a fake frame clock. The scale
 * assertions follow each emit directly, so they depend on emit returning only after the scale
 * animation has settled.
 */
package app.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import app.ui.motion.PressInteractionCollector
import app.ui.widgets.DropdownMenuItemContent
import app.ui.wrappers.ProfileComposables
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** UI kit part t2: first-commit composables drawn under Robolectric, and the press-scale rule. */
@RunWith(RobolectricTestRunner::class)
class UiKitT2Test {
    /**
     * Runs only inside chain, after the activity registration below.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    // the host activity of the compose rule is no component of the app's manifest: register it first
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Runs before the compose rule launches ComponentActivity.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    /**
     * Reads the colour from the style the text was laid out with; single() needs exactly one
     * result.
     */
    private fun textColorOf(text: String): Color {
        val results = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results.single().layoutInput.style.color
    }

    @Test
    fun dropdownItemDrawsItsLabelInTheLabelColour() {
        // The colours are passed as the packed bits of Color.value converted to Long, so the
        // expected label colour comes back as the same Color.
        val labelColor = Color(0xFF1E88E5)
        val item = DropdownMenuItemContent(Color.Red.value.toLong(), androidx.compose.ui.graphics.painter.ColorPainter(Color.Red), "Share", labelColor.value.toLong(), true)
        // The item is invoked with Unit as its first argument, the current composer and 0 as its
        // changed bits.
        rule.setContent { item(Unit, androidx.compose.runtime.currentComposer, 0) }
        rule.onNodeWithText("Share").assertExists()
        assertEquals(labelColor, textColorOf("Share"))
    }

    @Test
    fun profileEmailPlaceholderShowsTheStringResource() {
        // The cast is unchecked, so a different function shape would show up only when the lambda
        // is invoked.
        @Suppress("UNCHECKED_CAST")
        val content = ProfileComposables.INSTANCE as (androidx.compose.runtime.Composer, Int) -> Unit
        rule.setContent { content(androidx.compose.runtime.currentComposer, 0) }
        // The placeholder must appear as the text "Email".
        rule.onNodeWithText("Email").assertExists()
    }

    /** A frame clock that advances 16 ms per frame, so animations run to their end at once. */
    private val clock = object : MonotonicFrameClock {
        // Starts at 0 and only grows, 16 ms for each frame requested.
        var nanos = 0L
        // No real waiting: each frame request returns at once with the next time.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R { nanos += 16_000_000L; return onFrame(nanos) }
    }

    @Test
    fun pressShrinksReleaseSettlesBackAndOtherInteractionsAreIgnored() = runBlocking(clock) {
        val scale = Animatable(1f)
        val collector = PressInteractionCollector(scale)
        val press = PressInteraction.Press(Offset.Zero)
        collector.emit(press)
        // A press drives the scale down to 0.95.
        assertEquals(0.95f, scale.value, 0.0001f)
        collector.emit(HoverInteraction.Enter())
        // A hover is no press interaction, so the scale stays where it was.
        assertEquals(0.95f, scale.value, 0.0001f)
        collector.emit(PressInteraction.Release(press))
        // Release of the same press brings the scale back to 1.
        assertEquals(1.0f, scale.value, 0.0001f)
        collector.emit(press)
        collector.emit(PressInteraction.Cancel(press))
        // Cancel also returns to 1; the 0.95 reached in between is not checked here.
        assertEquals(1.0f, scale.value, 0.0001f)
    }

}
