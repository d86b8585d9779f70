/*
 * Draws TabsContainer and ExpandableSection with Tab children and checks where each tab lands by
 * reading its label's unclipped left edge in root coordinates. The scrollable case uses eight
 * fixed 120 dp tabs with the last one selected. In the full-width case the two tabs set no width
 * of their own, so the container decides their size.
 */
package app.ui.widgets

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.width
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The kit's tab rows: the scrollable one (TabsContainer) and the full-width one (ExpandableSection) drawn with their tabs. */
@RunWith(RobolectricTestRunner::class)
class TabLayoutsTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The outer rule registers ComponentActivity with the shadow package manager before the inner
     * compose rule launches it.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    /**
     * Returns the left edge of the node showing this text, in root coordinates with clipping
     * ignored, so a tab scrolled out of view still reports a position.
     */
    private fun left(text: String) = rule.onNodeWithText(text).getUnclippedBoundsInRoot().left

    @Test
    fun scrollableRowPlacesTabsEdgeToEdgeAndScrollsTheSelectedOneIntoView() {
        rule.setContent {
            // Selecting the last of eight tabs lets the test check that the row brings that tab
            // into view.
            TabsContainer(selectedIndex = 7) {
                (0..7).forEach { Tab(selected = it == 7, onClick = {}, modifier = Modifier.width(120.dp), text = { Text("Tab $it") }) }
            }
        }
        // Lets pending composition, layout and any scroll to the selected tab settle before bounds
        // are read.
        rule.waitForIdle()
        // Adjacent tabs are exactly one tab width apart: Tab 1 starts 120 dp after Tab 0, so no
        // gap lies between them.
        assertEquals(left("Tab 0") + 120.dp, left("Tab 1"))
        rule.onNodeWithText("Tab 7").assertExists()
        // If Tab 7's left edge lies left of the root's right edge, the selected tab is at least
        // partly inside the visible area.
        assertTrue(left("Tab 7").value < rule.onRoot().getUnclippedBoundsInRoot().right.value)
    }

    @Test
    fun fullWidthRowGivesEachTabAnEqualShare() {
        rule.setContent {
            ExpandableSection(selectedIndex = 0) {
                listOf("News", "Sports").forEach { Tab(selected = it == "News", onClick = {}, text = { Text(it) }) }
            }
        }
        val root = rule.onRoot().getUnclippedBoundsInRoot()
        // Two equal shares put the labels half the root width apart. For example, a 320 dp root
        // gives 160 dp between the left edges.
        assertEquals((root.right - root.left) / 2, left("Sports") - left("News"))
    }
}
