/*
 * Covers two things. One test composes CenteredColumnContent inside
 * SocialActionButton.SocialActionButton(darkTheme = true) and reads the styles its texts were laid
 * out with. The other tests call TooltipPositionProvider.calculatePosition directly, with a
 * 360×800 window, a 200×40 tooltip, density 1 and a 16 dp margin. Each call builds a fresh
 * provider and captures the bounds it reports through its callback.
 */
package app.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.test.core.app.ApplicationProvider
import app.ui.theme.SocialActionButton
import app.ui.theme.ThemeColors2
import app.ui.widgets.CenteredColumnContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Theme-reading UI kit pieces: CenteredColumnContent under the app theme, the tooltip's placement rules. */
@RunWith(RobolectricTestRunner::class)
class ThemedKitTest {
    /**
     * Started only as the inner rule of chain, after the activity is registered.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The outer rule registers the compose rule's host activity before that rule launches it.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    /**
     * Returns the style the node was laid out with; single() needs exactly one layout result.
     */
    private fun styleOf(text: String): TextStyle {
        val results = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.single().layoutInput.style
    }

    @Test
    fun titleAndSubtitleTakeTheThemeColoursOverTheirStyles() {
        rule.setContent {
            SocialActionButton.SocialActionButton(darkTheme = true) {
                // Both texts are given green styles, yet the test expects theme colours: the font
                // size passes through, the colour does not.
                CenteredColumnContent(null, Color.Red, "Saved", TextStyle(fontSize = 22.sp, color = Color.Green),
                    "Find it in your library", TextStyle(fontSize = 13.sp, color = Color.Green), Color.White)()
            }
        }
        val title = styleOf("Saved")
        assertEquals(22.sp, title.fontSize)
        // Dark theme, because the wrapper is called with darkTheme = true.
        assertEquals(ThemeColors2.dark.textPrimary, title.color)
        assertEquals(ThemeColors2.dark.textSecondary, styleOf("Find it in your library").color)
    }

    private val window = IntSize(360, 800)
    private val content = IntSize(200, 40)

    /**
     * The pair holds the offset and the rect passed to the callback, or null if the callback never
     * ran.
     */
    private fun place(anchor: IntRect, center: Boolean = false, direction: LayoutDirection = LayoutDirection.Ltr): Pair<IntOffset, IntRect?> {
        var reported: IntRect? = null
        // At Density(1f) the 16 dp margin is 16 px.
        val provider = TooltipPositionProvider(DpOffset.Zero, Density(1f), 16.dp, center) { _, bounds -> reported = bounds }
        return provider.calculatePosition(anchor, window, direction, content) to reported
    }

    @Test
    fun tooltipGoesBelowTheAnchorAlignedToItsStart() {
        // Anchor x 100..140, y 50..70: below means y = anchor bottom 70, and start-aligned means x
        // = anchor left 100.
        val (offset, reported) = place(IntRect(100, 50, 140, 70))
        assertEquals(IntOffset(100, 70), offset)
        // The reported rect is the offset plus the content size: 100 + 200 = 300 and 70 + 40 =
        // 110.
        assertEquals(IntRect(100, 70, 300, 110), reported)
    }

    @Test
    fun preferredCentreWinsWhenItFits() {
        // Centred: anchor centre 120 minus half the width (100) gives 20, which lies inside the
        // window.
        assertEquals(IntOffset(20, 70), place(IntRect(100, 50, 140, 70), center = true).first)
    }

    @Test
    fun rightToLeftFallsBackToStartAlignmentWhenEndAlignmentLeavesTheWindow() {
        // End-aligned in RTL would be 140 − 200 = −60, outside the window, so x falls back to the
        // anchor's left edge of 100.
        assertEquals(100, place(IntRect(100, 50, 140, 70), direction = LayoutDirection.Rtl).first.x)
    }

    @Test
    fun tooltipGoesAboveAnAnchorNearTheBottomMargin() {
        // Below would end at 790 + 40 = 830, past 800 − 16, so the tooltip goes above: 770 − 40 =
        // 730.
        assertEquals(730, place(IntRect(100, 770, 140, 790)).first.y)
    }

    @Test
    fun belowTheAnchorNeverAboveTheTopMargin() {
        // Below the anchor gives y = 0, which is raised to the 16 px margin.
        assertEquals(16, place(IntRect(100, -30, 140, 0)).first.y)
    }
}
