/*
 * Lays out children left to right and wraps to a new row when the next child would pass the
 * maximum width; the spacings are converted to pixels first. Measuring builds RowLayoutInfo
 * entries, the reported size is clamped to the incoming constraints, and placement goes to p1_2
 * with the rows and arrangement. All four intrinsic queries are delegated to jh.a_2.
 */
package app.feed3

import kotlin.math.max

class FlowRowMeasurePolicy(
    @JvmField val horizontalSpacing: Float,
    @JvmField val verticalSpacing: Float,
    @JvmField val arrangement: s5.b_2?
) : k6.k0_2 {

    override fun a(`$this$Layout`: k6.n0_2, measurables: List<*>, l: Long): k6.l0_2 {
        val spacePx = `$this$Layout`.Q(horizontalSpacing)
        val verticalSpacePx = `$this$Layout`.Q(verticalSpacing)

        val rows = ArrayList<RowLayoutInfo>()

        // Measurer
        val childConstraints = g7.a_2.b(l, 0, 0, 0, 0, 14)
        measurables.forEach {
            val currentRow = rows.lastOrNull()
            val placeable = (it as k6.j0_2).a(childConstraints)

            // A child starts a new row when none exists or when row width + spacing + its width
            // exceeds the max width. With max 100, spacing 8 and three 40-px children, the widths
            // go 40, then 88, then 136 > 100 starts a second row. Every row holds at least one
            // child, even one wider than the max.
            if (currentRow == null
                || currentRow.measuredWidth + spacePx + placeable.v > g7.a_2.i(l)) {
                rows.add(RowLayoutInfo(placeable.v, placeable.w, arrayListOf(placeable)))
            } else {
                currentRow.placeables.add(placeable)
                currentRow.measuredWidth = currentRow.measuredWidth + spacePx + placeable.v
                currentRow.measureHeight = max(currentRow.measureHeight, placeable.w)
            }
        }

        val rowWidth = rows.maxOfOrNull { it.measuredWidth }
        val maxRowWidth = rowWidth ?: 0
        val rowHeight = rows.sumOf { it.measureHeight }
        // Spacing counts only between rows; the max with 0 turns the −1 × spacing of an empty list
        // into 0.
        val totalHeight = max((rows.size - 1) * verticalSpacePx, 0) + rowHeight

        val width = maxRowWidth.coerceIn(g7.a_2.k(l), g7.a_2.i(l))
        val height = totalHeight.coerceIn(g7.a_2.j(l), g7.a_2.h(l))

        // Return the placement result.
        return jh.a_2.y(
            `$this$Layout`, width, height,
            p1_2(width, spacePx, verticalSpacePx, 0, rows, arrangement)
        )
    }

    override fun b(scope: m6.c1_2?, list: List<*>?, i: Int): Int {
        return jh.a_2.g(this, scope, list, i)
    }

    override fun c(scope: m6.c1_2?, list: List<*>?, i: Int): Int {
        return jh.a_2.o(this, scope, list, i)
    }

    override fun d(scope: m6.c1_2?, list: List<*>?, i: Int): Int {
        return jh.a_2.r(this, scope, list, i)
    }

    override fun e(scope: m6.c1_2?, list: List<*>?, i: Int): Int {
        return jh.a_2.j(this, scope, list, i)
    }

}
