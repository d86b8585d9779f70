/*
 * Places a fixed tab row whose offset and position list are boxes shared with the caller. Tabs go
 * left to right from the offset stored at construction, and each adds a TabPosition in dp. The
 * divider is placed next. When showIndicator is true, the indicator is placed last; it is
 * subcomposed over the same positions list through ScrollableTabRowMeasureBlockResult with kind 1.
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
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.IntRef as y_2

/**
 * Places the tabs starting from offset's value at construction, then the divider. The indicator is placed
 * only when showIndicator is true.
 */
class TabRowMeasureBlock(
    tabs: ArrayList<*>,
    val density: h1_2,
    val dividerContent: Function2<m_2, Int, Unit>,
    val showIndicator: Boolean,
    val offset: y_2,
    positions: ArrayList<TabPosition>,
    val constraints: Long,
    val tabRowHeight: Int,
    val indicatorContent: Function3<Any?, Any?, Any?, Any?>,
    val indicatorWidth: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    val tabs: List<*> = tabs
    val positions: MutableList<TabPosition> = positions
    /**
     * Captured once so that every placement pass starts from the same point. Example: offset 0 and
     * two positions at construction, with three tabs of 50, 60 and 70 px. After one pass, offset
     * is 180 and positions holds five entries; the next pass trims back to two entries and offset
     * 0 before adding the tabs again.
     */
    private val startOffset: Int = offset.element
    private val startPositionCount: Int = positions.size

    override fun invoke(p1: Any?): Any? {
        val layout = p1 as Placeable.PlacementScope
        // offset and positions are shared boxes. Each pass restores them to their values at
        // construction, then appends one position per tab and advances offset by that tab's width.
        offset.element = startOffset
        // positions must still hold at least startPositionCount entries here, otherwise subList
        // throws.
        positions.subList(startPositionCount, positions.size).clear()
        for (item in tabs) {
            val placeable = item as Placeable
            with(layout) { placeable.placeRelative(offset.element, 0) }
            positions.add(TabPosition(with(density) { offset.element.toDp() }, with(density) { placeable.width.toDp() }))
            offset.element += placeable.width
        }
        for (item in density.subcompose(TabRowSlot.Divider, dividerContent as @Composable () -> Unit) as Iterable<*>) {
            // Unlike the scrollable row, the divider keeps the parent's width range and only drops
            // the minimum height; it is aligned to the bottom at tabRowHeight.
            val placeable = (item as j0_2).measure(Constraints(constraints).copy(minHeight = 0))
            with(layout) { placeable.placeRelative(0, tabRowHeight - placeable.height) }
        }
        if (showIndicator) {
            val indicatorMeasurables = density.subcompose(
                TabRowSlot.Indicator,
                composableLambdaInstance(
                    -1023719146,
                    true,
                    ScrollableTabRowMeasureBlockResult(1, positions, indicatorContent)
                ) as @Composable () -> Unit
            ) as List<*>
            for (item in indicatorMeasurables) {
                with(layout) {
                    (item as j0_2).measure(Constraints.fixed(indicatorWidth, tabRowHeight)).placeRelative(
                    0,
                    0
                ) }
            }
        }
        return Unit
    }
}
