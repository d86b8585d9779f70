/*
 * Measure policy for the scrollable tab row. It subcomposes and measures the tabs, sizes the row
 * from them, and returns a layout whose placement is done by ScrollableTabRowMeasureBlock.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as m_2
import androidx.compose.ui.layout.Measurable as j0_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope as h1_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.IntRef as y_2

class TabRowSubcomposeBlock(
    val padding: Float,
    val minTabWidth: Float,
    val tabsContent: Function2<m_2, Int, Unit>,
    val dividerContent: Function2<m_2, Int, Unit>,
    val state: ScrollStateHolder,
    val selectedIndex: Int,
    val indicatorContent: Function3<Any?, Any?, Any?, Any?>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val measureScope = p1 as h1_2
        val constraints = (p2 as Constraints)
        val edgePadding = with(measureScope) { padding.dp.roundToPx() }
        // Tabs keep the incoming maximum width but are made at least minTabWidth dp wide.
        val tabConstraints = constraints.copy(minWidth = with(measureScope) { minTabWidth.dp.roundToPx() })
        val tabMeasurables = measureScope.subcompose(TabRowSlot.Tabs, tabsContent as @Composable () -> Unit) as Iterable<*>
        val tabs = ArrayList<Any?>(tabMeasurables.count())
        for (item in tabMeasurables) {
            tabs.add((item as j0_2).measure(tabConstraints))
        }
        // Both sizes are IntRef boxes handed to the placement block, which reads them when it
        // places the divider and the indicator. Example: edge padding 16 px and tabs 90 and 110 px
        // wide, 48 and 52 px tall, give a row of 232 by 52; with no tabs the row is 32 by 0.
        val totalWidth = y_2()
        totalWidth.element = edgePadding * 2
        val maxHeight = y_2()
        for (item in tabs) {
            val placeable = item as Placeable
            totalWidth.element += placeable.width
            maxHeight.element = Math.max(maxHeight.element, placeable.height)
        }
        return measureScope.layout(
            totalWidth.element,
            maxHeight.element,
            placementBlock = ScrollableTabRowMeasureBlock(edgePadding, tabs, measureScope, dividerContent, state, selectedIndex, constraints.value, totalWidth, maxHeight, indicatorContent) as Placeable.PlacementScope.() -> Unit
        )
    }
}
