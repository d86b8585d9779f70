package app.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Constraints
import androidx.test.core.app.ApplicationProvider
import app.ui.slots.ThreeSlotRow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The UI kit's slot row drawn with its texts, and the grid placement rule under a real layout pass. */
@RunWith(RobolectricTestRunner::class)
class UiKitLayoutTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    // the host activity of the compose rule is no component of the app's manifest: register it first
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun threeSlotRowDrawsEachGivenSlotAndSkipsANullOne() {
        rule.setContent {
            ThreeSlotRow(Modifier, 40f, { Text("Back") }, null, { Text("Done") })()
        }
        rule.onNodeWithText("Back").assertExists()
        rule.onNodeWithText("Done").assertExists()
        rule.onNodeWithTag("middle").assertDoesNotExist()
    }

    @Test
    fun gridPlacesEachItemInTheShortestColumnLowestIndexOnTies() {
        val heights = listOf(50, 50, 10, 20)
        rule.setContent {
            Layout(content = { heights.indices.forEach { Box(Modifier.testTag("item$it")) } }) { measurables, _ ->
                val placeables = measurables.mapIndexed { i, m -> m.measure(Constraints.fixed(100, heights[i])) }
                layout(208, 200) { GridPlacementBlock(2, placeables, 8, 100, 8).invoke(this) }
            }
        }
        fun at(tag: String): Offset = rule.onNodeWithTag(tag).fetchSemanticsNode().positionInRoot
        assertEquals(Offset(0f, 0f), at("item0"))
        // an empty column wins over a taller one; x is (width + spacing) * column
        assertEquals(Offset(108f, 0f), at("item1"))
        // both columns at 50: column 0 wins, and spacing goes above an item on a non-empty column
        assertEquals(Offset(0f, 58f), at("item2"))
        assertEquals(Offset(108f, 58f), at("item3"))
    }
}
