/*
 * Places a scrollable tab row that TabRowSubcomposeBlock has already measured, then keeps the
 * selected tab centred. Tabs are laid left to right from startOffset, and each one's left edge and
 * width are recorded in dp as a TabPosition. The divider and the indicator are subcomposed
 * afterwards, so the indicator receives the finished position list. totalWidth and maxHeight are
 * the boxes filled during measurement, and state carries the last selection acted on, plus the
 * scroll state and the scope used to launch the scroll.
 */
package app.ui.widgets

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Measurable as j0_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope as h1_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.IntRef as y_2
import kotlinx.coroutines.launch

class ScrollableTabRowMeasureBlock(
    val startOffset: Int,
    tabs: ArrayList<*>,
    val density: h1_2,
    val dividerContent: Function2<m_2, Int, Unit>,
    val state: ScrollStateHolder,
    val selectedIndex: Int,
    val constraints: Long,
    val totalWidth: y_2,
    val maxHeight: y_2,
    val indicatorContent: Function3<Any?, Any?, Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    val tabs: List<*> = tabs

    override fun invoke(p1: Any?): Any? {
        val layoutScope = p1 as Placeable.PlacementScope
        val tabPositions = ArrayList<TabPosition>()
        var left = startOffset
        for (item in tabs) {
            val placeable = item as Placeable
            with(layoutScope) { placeable.placeRelative(left, 0) }
            tabPositions.add(TabPosition(with(density) { left.toDp() }, with(density) { placeable.width.toDp() }))
            left += placeable.width
        }
        val dividerMeasurables = density.subcompose(TabRowSlot.Divider, dividerContent as @Composable () -> Unit) as Iterable<*>
        for (item in dividerMeasurables) {
            val measurable = item as j0_2
            val width = totalWidth.element
            // The divider is forced to exactly the row width and keeps the parent's maximum height
            // with its minimum dropped; it sits on the bottom edge, at maxHeight minus its own
            // height.
            val placeable = measurable.measure(Constraints(constraints).copy(minWidth = width, maxWidth = width, minHeight = 0))
            with(layoutScope) { placeable.placeRelative(0, maxHeight.element - placeable.height) }
        }
        val indicatorMeasurables = density.subcompose(
            TabRowSlot.Indicator,
            composableLambdaInstance(
                589700251,
                true,
                ScrollableTabRowMeasureBlockResult(0, tabPositions, indicatorContent)
            ) as @Composable () -> Unit
        ) as List<*>
        for (item in indicatorMeasurables) {
            val measurable = item as j0_2
            with(layoutScope) {
                measurable.measure(Constraints.fixed(totalWidth.element, maxHeight.element)).placeRelative(
                0,
                0
            ) }
        }
        // Scroll the selected tab into the middle of the visible area once per selection change
        if (state.pendingScrollTarget != selectedIndex) {
            // The index is recorded before it is checked, so an index with no tab is remembered
            // too and is not retried until selectedIndex changes.
            state.pendingScrollTarget = selectedIndex
            val tabPosition = tabPositions.getOrNull(selectedIndex)
            if (tabPosition != null) {
                // last() cannot fail here, because a non-null result from getOrNull means the list
                // has entries.
                val lastTab = tabPositions.last()
                val totalTabRowWidth = with(density) { (lastTab.left + lastTab.width).roundToPx() } + startOffset
                val scrollState = state.scrollState
                val visibleWidth = totalTabRowWidth - scrollState.maxValue
                // Example at density 1: startOffset 10, four 100 px tabs, maxValue 120. The total
                // is 420 and the visible width 300; for index 2 the offset is 210 - (150 - 50) =
                // 110, which stays inside 0..120, so the tab spans 210..310 around the visible
                // centre at 260.
                val tabOffsetX = with(density) { tabPosition.left.roundToPx() } -
                    (visibleWidth / 2 - with(density) { tabPosition.width.roundToPx() } / 2)
                val maxOffset = totalTabRowWidth - visibleWidth
                val target = tabOffsetX.coerceIn(0, if (maxOffset < 0) 0 else maxOffset)
                // No scroll is launched when value already equals the target.
                if (scrollState.value != target) {
                    state.coroutineScope.launch(block = ScrollToEndCoroutine(state, target))
                }
            }
        }
        return Unit
    }
}
