package app.ui.widgets

/**
 * Places the measured tabs left to right starting at startOffset, then places the divider and the
 * indicator. When the selection changes, it scrolls the selected tab toward the middle.
 */
class ScrollableTabRowMeasureBlock(
    val startOffset: Int,
    tabs: ArrayList<*>,
    val density: k6.h1_2,
    val dividerContent: Function2<h5.m_2, Int, Unit>,
    val state: ScrollStateHolder,
    val selectedIndex: Int,
    val constraints: Long,
    val totalWidth: dl.y_2,
    val maxHeight: dl.y_2,
    val indicatorContent: cl.l_2
) : dl.m_2(1), Function1<Any?, Any?> {

    val tabs: List<*> = tabs

    override fun invoke(p1: Any?): Any? {
        val layoutScope = p1 as k6.x0_2
        val tabPositions = ArrayList<TabPosition>()
        var left = startOffset
        // Every tab sits at y 0, edge to edge. Each TabPosition is recorded before left advances,
        // so the list is complete before the indicator block reads it.
        for (item in tabs) {
            val placeable = item as k6.y0_2
            k6.x0_2.f(layoutScope, placeable, left, 0)
            tabPositions.add(TabPosition(density.m0(left), density.m0(placeable.v)))
            left += placeable.v
        }
        val dividerMeasurables = density.u(TabRowSlot.Divider, dividerContent) as Iterable<*>
        for (item in dividerMeasurables) {
            val measurable = item as k6.j0_2
            val width = totalWidth.v
            val placeable = measurable.a(g7.a_2.b(constraints, width, width, 0, 0, 8))
            // This y puts the divider's bottom on the row's bottom edge at maxHeight.
            k6.x0_2.f(layoutScope, placeable, 0, maxHeight.v - placeable.w)
        }
        // Runs after the tab loop, so ScrollableTabRowMeasureBlockResult receives every tab
        // position.
        val indicatorMeasurables = density.u(
            TabRowSlot.Indicator,
            t1.f_2.i1(
                ScrollableTabRowMeasureBlockResult(0, tabPositions, indicatorContent),
                true,
                589700251
            )
        ) as List<*>
        for (item in indicatorMeasurables) {
            val measurable = item as k6.j0_2
            k6.x0_2.f(
                layoutScope,
                measurable.a(x5.b0_2.e(totalWidth.v, maxHeight.v)),
                0,
                0
            )
        }
        // Scroll the selected tab into the middle of the visible area once per selection change
        if (state.lastIndex != selectedIndex) {
            // Updated before the lookup, so an index with no matching tab is not retried on later
            // passes.
            state.lastIndex = selectedIndex
            val tabPosition = qk.j0_2.J(selectedIndex, tabPositions) as TabPosition?
            if (tabPosition != null) {
                val lastTab = qk.j0_2.O(tabPositions) as TabPosition
                // Adds the right edge of the last tab to the trailing padding. With startOffset 16
                // and tabs 100 and 120 wide, this gives 16+100+120+16 = 252.
                val totalTabRowWidth = density.Q(lastTab.left + lastTab.width) + startOffset
                val scrollState = state.scrollState
                val visibleWidth = totalTabRowWidth - scrollState.d.i()
                // Offset that centres the tab. With left 300, width 100 and visible width 400, it
                // gives 300-(200-50) = 150.
                val tabOffsetX = density.Q(tabPosition.left) -
                    (visibleWidth / 2 - density.Q(tabPosition.width) / 2)
                val maxOffset = totalTabRowWidth - visibleWidth
                // coerceIn throws when the upper bound is below the lower, so a negative maxOffset
                // is clamped to 0 and a narrow row never scrolls.
                val target = tabOffsetX.coerceIn(0, if (maxOffset < 0) 0 else maxOffset)
                // No scroll is launched when a.i() already equals the target.
                if (scrollState.a.i() != target) {
                    pd.c_2.f2(state.coroutineScope, null, 0, ScrollToEndCoroutine(state, target, null), 3)
                }
            }
        }
        return Unit
    }
}
