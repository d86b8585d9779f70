/*
 * The first test composes content inside SocialActionButton.SocialActionButton(darkTheme = true)
 * and captures the composition locals and Material values it sees into variables. The assertions
 * read those variables after setContent. The other tests compose nothing: they compare the static
 * AppTextStyles styles, DefaultTextStyle and ThemeSupplier's suppliers against expected values
 * built with copy and literals.
 */
package app.ui.theme

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The theme wrapper under Robolectric, and the style derivation rules of AppTextStyles. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    /**
     * Started only inside chain, after the activity is registered.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The outer rule adds ComponentActivity to Robolectric's package manager before the compose
     * rule launches it.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun themeProvidesModeColoursTextStylesAndBody1() {
        // These are assigned during composition and stay null unless the content ran.
        var colors: ThemeColors2? = null
        var styles: AppTextStyles? = null
        var body: TextStyle? = null
        var primary: Color? = null
        rule.setContent {
            SocialActionButton.SocialActionButton(darkTheme = true) {
                colors = LocalAppColors.current
                styles = LocalAppTextStyles.current
                body = LocalTextStyle.current
                primary = MaterialTheme.colors.primary
                Text("Themed body")
            }
        }
        // The node must exist, which shows that the wrapper composed its content.
        rule.onNodeWithText("Themed body").assertExists()
        // assertSame checks identity, so an equal copy of the dark colours would fail.
        assertSame(ThemeColors2.dark, colors)
        assertSame(AppTextStyles.instance, styles)
        // body1 = the default style (no font padding) merged with bodyMedium, on the theme's default family
        assertEquals(17.sp, body!!.fontSize)
        assertEquals(24.sp, body!!.lineHeight)
        assertFalse(body!!.platformStyle!!.paragraphStyle!!.includeFontPadding)
        assertEquals(AppFonts.gtAmericaStandard, body!!.fontFamily)
        // The Material primary colour is expected as this exact literal, in the dark mode set
        // above.
        assertEquals(Color(0xFFE0312B), primary)
    }

    @Test
    fun derivedStylesChangeOnlyTheirOwnAttributes() {
        val base = AppTextStyles.captionRegular
        assertEquals(FontWeight.Bold, AppTextStyles.captionBold.fontWeight)
        // Whole-style equality: any attribute besides the weight that differs from captionRegular
        // fails the test.
        assertEquals(base.copy(fontWeight = FontWeight.Bold), AppTextStyles.captionBold)
        assertEquals(base.copy(fontSize = 11.sp), AppTextStyles.overlineItalic)
        // heroTitle keeps headlineLarge's family and weight, with its own size, tracking and leading
        val hero = AppTextStyles.heroTitle
        // Letter spacing is negative, so heroTitle is set tighter than headlineLarge.
        assertEquals(AppTextStyles.headlineLarge.copy(fontSize = 44.sp, letterSpacing = (-1.7).sp, lineHeight = 38.sp), hero)
        assertEquals(AppTextStyles.labelSmall.copy(lineHeight = 22.sp), AppTextStyles.subtitleLarge)
    }

    @Test
    fun defaultStyleCentresLineHeightWithoutTrim() {
        // The default style centres text in its line height and trims nothing.
        assertEquals(LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None), DefaultTextStyle.defaultTextStyle.lineHeightStyle)
        // The bridge helper's style, by contrast, trims both ends; its arguments are passed as
        // given.
        assertEquals(LineHeightStyle.Trim.Both, app.compat.ComposeBridges.lineHeightStyle(0f, 17).trim)
    }

    @Test
    fun suppliersGiveLightColoursFreshShapesAndTheStylesInstance() {
        // The channel supplier gives the light colours, not the dark ones.
        assertSame(ThemeColors2.light, ThemeSupplier.channelSupplier.invoke())
        // Each call makes a new object, so two calls are never identical.
        assertFalse(ThemeSupplier.newInstanceSupplier.invoke() === ThemeSupplier.newInstanceSupplier.invoke())
        // assertEquals against the Boolean false, so the value must be exactly false, not just
        // falsy.
        assertEquals(false, ThemeSupplier.falseSupplier.invoke())
    }
}
