/*
 * Draws app_name inside ContentLambda.textContent and colorContent in the compose rule's
 * ComponentActivity. It checks that the text shows and that LocalTextStyle and LocalContentColor
 * inside carry the 31.sp size and the red given. An outer rule registers the host activity with
 * the package manager before the compose rule starts it.
 */
package ui.components

import ai.zalvilix.wire.R
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The build chain end to end: the app's resources linked by aapt2 and a first-commit composable drawn under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class ContentLambdaChainTest {
    /**
     * This has no rule annotation: only the chain below runs it, inside the registration rule.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    // the host activity of the compose rule is no component of the app's manifest: register it first
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // RuleChain order runs this before the inner compose rule launches its activity.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun providersReachTheDrawnText() {
        // These are filled from inside the composition, so they hold values only after setContent
        // has composed. The asserts come after the text check for that reason.
        var style: TextStyle? = null
        var color: Color? = null
        rule.setContent {
            ContentLambda.textContent(TextStyle(fontSize = 31.sp)) {
                ContentLambda.colorContent(Color.Red) {
                    style = LocalTextStyle.current
                    color = LocalContentColor.current
                    Text(stringResource(R.string.app_name))
                }
            }
        }
        rule.onNodeWithText("Wire").assertExists()
        // The inner lambda saw the size passed to textContent and the color passed to
        // colorContent, through both nested providers.
        assertEquals(31.sp, style!!.fontSize)
        assertEquals(Color.Red, color)
    }
}
