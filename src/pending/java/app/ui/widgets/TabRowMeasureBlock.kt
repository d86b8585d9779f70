package app.ui.widgets

/**
 * Places the tabs starting from offset's current value, then the divider. The indicator is placed
 * only when showIndicator is true.
 */
class TabRowMeasureBlock(
    tabs: ArrayList<*>,
    val density: k6.h1_2,
    val dividerContent: Function2<h5.m_2, Int, Unit>,
    val showIndicator: Boolean,
    val offset: dl.y_2,
    positions: ArrayList<TabPosition>,
    val constraints: Long,
    val tabRowHeight: Int,
    val indicatorContent: cl.l_2,
    val indicatorWidth: Int
) : dl.m_2(1), Function1<Any?, Any?> {

    val tabs: List<*> = tabs
    val positions: MutableList<TabPosition> = positions

    override fun invoke(p1: Any?): Any? {
        val layout = p1 as k6.x0_2
        // offset and positions are shared boxes that only grow here. Each pass appends one
        // position per tab and advances offset by that tab's width.
        for (item in tabs) {
            val placeable = item as k6.y0_2
            k6.x0_2.f(layout, placeable, offset.v, 0)
            positions.add(TabPosition(density.m0(offset.v), density.m0(placeable.v)))
            offset.v += placeable.v
        }
        for (item in density.u(TabRowSlot.Divider, dividerContent) as Iterable<*>) {
            val placeable = (item as k6.j0_2).a(g7.a_2.b(constraints, 0, 0, 0, 0, 11))
            // This y puts the divider's bottom on tabRowHeight.
            k6.x0_2.f(layout, placeable, 0, tabRowHeight - placeable.w)
        }
        if (showIndicator) {
            // Runs after the tab loop, so the indicator receives every position. It is measured at
            // indicatorWidth by tabRowHeight and placed at the origin.
            val indicatorMeasurables = density.u(
                TabRowSlot.Indicator,
                t1.f_2.i1(
                    ScrollableTabRowMeasureBlockResult(1, positions, indicatorContent),
                    true,
                    -1023719146
                )
            ) as List<*>
            for (item in indicatorMeasurables) {
                k6.x0_2.f(
                    layout,
                    (item as k6.j0_2).a(x5.b0_2.e(indicatorWidth, tabRowHeight)),
                    0,
                    0
                )
            }
        }
        return Unit
    }
}
