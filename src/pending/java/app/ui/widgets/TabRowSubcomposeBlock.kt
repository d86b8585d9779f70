package app.ui.widgets

/**
 * Measures every tab, then sizes the row to the summed tab widths plus padding on both sides, with
 * the height of the tallest tab.
 */
class TabRowSubcomposeBlock(
    val padding: Float,
    val minTabWidth: Float,
    val tabsContent: Function2<h5.m_2, Int, Unit>,
    val dividerContent: Function2<h5.m_2, Int, Unit>,
    val state: ScrollStateHolder,
    val selectedIndex: Int,
    val indicatorContent: cl.l_2
) : dl.m_2(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val measureScope = p1 as k6.h1_2
        val constraints = (p2 as g7.a_2).a
        val edgePadding = measureScope.Q(padding)
        val tabConstraints = g7.a_2.b(constraints, measureScope.Q(minTabWidth), 0, 0, 0, 14)
        val tabMeasurables = measureScope.u(TabRowSlot.Tabs, tabsContent) as Iterable<*>
        val tabs = ArrayList<Any?>(qk.b0_2.n(tabMeasurables))
        for (item in tabMeasurables) {
            tabs.add((item as k6.j0_2).a(tabConstraints))
        }
        // totalWidth and maxHeight are boxes that are also handed to ScrollableTabRowMeasureBlock,
        // which reads their final values when placing.
        val totalWidth = dl.y_2()
        // With padding 16 and tabs 100 and 120 wide, the width is 16*2+220 = 252. With no tabs,
        // the width is 2*padding and the height stays 0.
        totalWidth.v = edgePadding * 2
        val maxHeight = dl.y_2()
        for (item in tabs) {
            val placeable = item as k6.y0_2
            totalWidth.v += placeable.v
            maxHeight.v = Math.max(maxHeight.v, placeable.w)
        }
        return jh.a_2.y(
            measureScope,
            totalWidth.v,
            maxHeight.v,
            ScrollableTabRowMeasureBlock(edgePadding, tabs, measureScope, dividerContent, state, selectedIndex, constraints, totalWidth, maxHeight, indicatorContent)
        )
    }
}
