/*
 * Draws an avatar by invoking DispatchLambda directly with the current composer under Robolectric,
 * then checks that its "JD" label is on screen. The rule chain registers ComponentActivity with
 * the package manager before the compose rule launches it.
 */
package app.ui.widgets

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An avatar drawn through its restart lambda (Java) shows the text its kind picks. */
@RunWith(RobolectricTestRunner::class)
class AvatarComponentsTest {
    /**
     * Runs only as the inner rule of chain.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Registers the host activity before the compose rule starts.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun textAvatarKindShowsItsLabel() {
        rule.setContent {
            // The colour goes in as the packed bits of Color.value converted to Long; the trailing
            // integers are passed as given.
            DispatchLambda("JD", Modifier, null, Color.Red.value.toLong(), 0, 0, 1).invoke(currentComposer, 0)
        }
        // assertIsDisplayed fails if the node is missing or is not shown on screen.
        rule.onNodeWithText("JD").assertIsDisplayed()
    }
}
