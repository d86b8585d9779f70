/*
 * Tests shared UI helpers from several packages: the back icon and AppText under compose, the
 * toast helpers against Robolectric's toast shadow, and the pure packing and link annotation
 * functions. The toast tests need a fragment attached to a running FragmentActivity. The fragment
 * helper builds a new one for each call.
 */
package app.ui3

import android.content.ComponentName
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceResolver
import app.ui.compose.NavigateBackIconLambda
import app.ui.content.AppText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's shared UI helpers: the back icon and AppText drawn, the toasts' texts and lengths, the packing rules. */
@RunWith(RobolectricTestRunner::class)
class UiHelpersTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    // the host activity of the compose rule is no component of the app's manifest: register it first
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun backIconDrawsWithItsLocalisedDescriptionAtIconSize() {
        // The icon value is called with the current composer and 0. It is then found by its
        // content description and checked to be 24 dp square.
        rule.setContent { NavigateBackIconLambda.instance.invoke(currentComposer, 0) }
        rule.onNodeWithContentDescription("Navigate back").assertExists()
            .assertWidthIsEqualTo(24.dp).assertHeightIsEqualTo(24.dp)
    }

    @Test
    fun javaShapedTextWithoutStyleTakesTheProvidedStyle() {
        var style: TextStyle? = null
        rule.setContent {
            // AppText.text gets no style of its own, so the style it lays out with must come from
            // the one provided around it.
            AppText.provideTextStyle(TextStyle(fontSize = 31.sp, fontWeight = FontWeight.Bold)) {
                // The layout result's input style is the style actually used for drawing, and it
                // is captured here for the asserts.
                AppText.text("Hello", onTextLayout = { style = it.layoutInput.style })
            }
        }
        // Waiting for layout ensures the callback has set style before it is read.
        rule.waitForIdle()
        assertEquals(31.sp, style!!.fontSize)
        assertEquals(FontWeight.Bold, style!!.fontWeight)
    }

    private fun fragment(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so it already has its activity when a
        // toast helper uses it.
        return Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
    }

    @Test
    fun genericErrorToastFallsBackToTheGenericMessageAndIsLong() {
        val fragment = fragment()
        // A null message makes the helper fall back to the generic text. With 3 as the last
        // argument, the toast is long.
        CommentComposables.showGenericErrorToastDefault(fragment, null, 3)
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        // Here the duration code -1 comes first, and the given message is shown unchanged in a
        // short toast.
        showGenericErrorToast(-1, fragment, "Nope")
        assertEquals("Nope", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun resourceToastShowsTheStringAndSnackbarShortMeansShort() {
        fragment().showFragmentResourceToast(ai.zalvilix.wire.R.string.close, -1)
        assertEquals("Close", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        // The duration codes follow Snackbar's values: 0, its long length, maps to
        // Toast.LENGTH_LONG, and -1 gave a short toast above.
        assertEquals(Toast.LENGTH_LONG, toastLength(0))
    }

    @Test
    fun packingPutsTheFirstValueHighAndMasksTheSecondLow() {
        // The first value fills the high 32 bits and the second the low 32 bits: 3 and 7 give
        // 0x00000003_00000007.
        assertEquals(0x0000000300000007L, ResourceResolver.packVector(3, 7))
        // The second value is masked to 32 bits, so -1 becomes 0xFFFFFFFF and its sign does not
        // reach the high half, which holds 1.
        assertEquals(0x00000001FFFFFFFFL, ResourceResolver.packDuration(1, -1))
        // A negative first value keeps its sign: -1 shifted up by 32 with a low half of 0 is
        // 0xFFFFFFFF00000000, which reads as -0x100000000.
        assertEquals(-0x100000000L, ResourceResolver.packVector(-1, 0))
    }

    @Test
    fun linkifiedAnnotatesOnlyTheWebAddresses() {
        val text = CommentComposables.linkified("Read https://example.com/a now")
        // Links are read back as string annotations tagged URL across the whole text.
        val links = text.getStringAnnotations("URL", 0, text.length)
        assertEquals(listOf("https://example.com/a"), links.map { it.item })
        // The annotation runs from 5 to 26: the leading word and space take 5 characters and the
        // address takes 21, with the end exclusive.
        assertEquals(5 to 26, links.single().let { it.start to it.end })
        // A single span style means only the address is styled, not the words around it.
        assertEquals(1, text.spanStyles.size)
    }
}
