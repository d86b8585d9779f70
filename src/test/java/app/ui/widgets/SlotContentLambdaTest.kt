/*
 * Calls both SlotContentLambda slot values directly as composable functions inside one setContent
 * block and checks what each one adds to the semantics tree. The TEXT_FIELD_SLOT value receives
 * the field lambda and is found by its text. The EMPTY value runs inside a tagged Row, so the test
 * can count that row's children.
 */
package app.ui.widgets

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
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

/** The slot mode decides the branch: TEXT_FIELD_SLOT draws the inner field it is handed, EMPTY draws nothing. */
@RunWith(RobolectricTestRunner::class)
class SlotContentLambdaTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The registration is the outer rule, so it runs before the compose rule starts
     * ComponentActivity and the activity is known when it is launched.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    /**
     * This lambda gives the slot a known text to look for.
     */
    private val field: @Composable () -> Unit = { Text("inner field") }

    @Test
    fun textFieldSlotDrawsTheInnerFieldAndEmptySlotDoesNot() {
        rule.setContent {
            // Each slot value takes the current composer and 0 as extra arguments, so it is drawn
            // straight into this composition.
            SlotContentLambda.TEXT_FIELD_SLOT(field, currentComposer, 0)
            // EMPTY takes the RowScope as its receiver. The tagged Row gives it a parent whose
            // children can be counted.
            Row(Modifier.testTag("row")) { SlotContentLambda.EMPTY(this, currentComposer, 0) }
        }
        rule.onNodeWithText("inner field").assertIsDisplayed()
        // A child count of zero under the row shows that EMPTY emitted no node.
        rule.onNodeWithTag("row").onChildren().assertCountEquals(0)
    }
}
