/*
 * Draws UI kit composables and helpers under Robolectric and checks what they render or return:
 * styled text colours, vote callbacks, toolbar lookup through a fragment's host, TextUnit packing,
 * list truncation and colour blending. The rule chain registers the host activity classes with the
 * shadow package manager before the compose rule launches its activity, and that order has to
 * stay. Colours are read from the text layout result that the semantics tree exposes, not from
 * pixels.
 */
package app.article2

import android.content.ComponentName
import android.content.Context
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.compose.lambdas.StyledTextLambda
import app.ui2.packTextUnit
import app.ui2.truncateList
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import render.ComposableRenderer

/** The composables written for the UI kit's missing collections, drawn through a first-commit lambda, and their rules. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Carries no rule annotation of its own. It runs only as the inner rule of chain, so it starts
     * after the activity registration.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    // the host activity of the compose rule is no component of the app's manifest: register it first
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
            // FragmentActivity is registered too, because the toolbar test builds one directly
            // with Robolectric.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, FragmentActivity::class.java))
        }
    }).around(rule)

    /**
     * Runs the node's GetTextLayoutResult semantics action, which fills the list with the node's
     * layout. single() fails if more than one layout comes back, and the returned colour is the
     * one in the style used for layout.
     */
    private fun drawnColor(text: String): Color {
        val results = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(text).fetchSemanticsNode().config.getOrNull(SemanticsActions.GetTextLayoutResult)!!.action!!(results)
        return results.single().layoutInput.style.color
    }

    @Test
    fun styledTextLambdaDrawsTheValueInTheEnabledOrDisabledColour() {
        // Colours are passed as the Long form of their packed value, which is the form
        // StyledTextLambda takes.
        val label = Color.Red.value.toLong(); val value = Color.Blue.value.toLong(); val disabled = Color.Gray.value.toLong()
        // The boolean picks the body colour: true draws it in the value colour and false in the
        // disabled colour. The title is drawn in the label colour.
        val enabled = StyledTextLambda("Title", AnnotatedString("Body"), label, value, disabled, true, 0)
        val off = StyledTextLambda("Off title", AnnotatedString("Off body"), label, value, disabled, false, 0)
        rule.setContent {
            // Each lambda is called directly with the current composer and a changed mask of 0.
            enabled.invoke(currentComposer, 0)
            off.invoke(currentComposer, 0)
        }
        assertEquals(Color.Red, drawnColor("Title"))
        assertEquals(Color.Blue, drawnColor("Body"))
        assertEquals(Color.Gray, drawnColor("Off body"))
    }

    @Test
    fun voteButtonsReportTheVoteOfTheButtonPressed() {
        val votes = mutableListOf<Boolean>()
        // Each click must report the vote of the button pressed, false for the second label and
        // true for the first, in click order.
        rule.setContent { VoteButtons(voteState = true, onVote = { votes += it }) }
        rule.onNodeWithText("\u25B2 Helpful").assertExists()
        rule.onNodeWithText("\u25BD Not helpful").performClick()
        rule.onNodeWithText("\u25B2 Helpful").performClick()
        assertEquals(listOf(false, true), votes)
    }

    @Test
    fun findToolbarSearchesTheHostActivityViewsDepthFirst() {
        // setup drives the activity through create, start and resume, so its views and fragment
        // manager are ready.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Built under a Material Components theme wrapper, so the toolbar gets that theme whatever
        // theme the activity has.
        val toolbar = MaterialToolbar(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        // The toolbar sits two FrameLayouts deep, so findToolbar has to descend below the first
        // child.
        activity.setContentView(FrameLayout(activity).apply { addView(FrameLayout(activity).apply { addView(toolbar) }) })
        val fragment = Fragment()
        // commitNow attaches the view-less fragment at once, so its host activity's views are
        // searchable straight away.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        assertSame(toolbar, findToolbar(fragment))
        assertSame(toolbar, fragment.findToolbar())
        // A fragment that was never added has no host, and the lookup returns null rather than
        // throwing.
        assertNull(findToolbar(Fragment()))
    }

    @Test
    fun packTextUnitKeepsTheUnitTypeAboveTheFloatBits() {
        // The unit type 2 sits above bit 32, and the float's bits are expected in the low 32 bits.
        val em = 2L shl 32
        val packed = packTextUnit(em, 1.57f)
        // Masking one byte above bit 32 gives back exactly 2 shl 32, so the float's bits do not
        // spill into the type.
        assertEquals(em, packed and (0xFFL shl 32))
        assertEquals(1.57f, Float.fromBits(packed.toInt()))
        // -1f has its sign bit set in the low word. The full high-word mask shows that sign is not
        // extended into the upper 32 bits.
        assertEquals(em, packTextUnit(em, -1f) and (0xFFFFFFFFL shl 32))
    }

    @Test
    fun truncateListAndBlendColors() {
        // The first n items are kept, and a limit larger than the list returns the whole list.
        assertEquals(listOf(1, 2), truncateList(2, listOf(1, 2, 3)))
        assertEquals(listOf(1), truncateList(5, listOf(1)))
        // Black blended halfway toward white: 255 × 0.5 = 127.5 becomes 0x7F in each channel while
        // alpha stays FF, so the result is truncated, not rounded. A fraction of 0 returns the
        // first colour.
        assertEquals(0xFF7F7F7F.toInt(), ComposableRenderer.blendColors(0xFF000000.toInt(), 0.5f, 0xFFFFFFFF.toInt()))
        assertEquals(0xFF000000.toInt(), ComposableRenderer.blendColors(0xFF000000.toInt(), 0f, 0xFFFFFFFF.toInt()))
    }
}
