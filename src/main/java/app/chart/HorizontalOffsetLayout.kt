/*
 * Lays out two children side by side, with the first child as a gutter and the second as a chart.
 * The gutter's width comes from its minimum intrinsic width. The chart is then measured in the
 * space that remains, and the gutter is measured last at exactly the chart's height. Children must
 * arrive in the order gutter, then chart.
 */
package app.chart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

// Places the gutter at the start and the chart after it, both at the chart's height.
class HorizontalOffsetLayout : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val gutter = measurables[0]
        val chart = measurables[1]
        // The intrinsic query is taken at the incoming max height, and its result is used both to
        // shrink the chart's constraints and as the x offset of the chart.
        val gutterWidth = gutter.minIntrinsicWidth(constraints.maxHeight)
        // offset subtracts the gutter width from min and max width, clamping at zero; for example,
        // a max width of 400 px with a 15 px gutter leaves the chart 385 px.
        val chartPlaceable = chart.measure(constraints.offset(-gutterWidth, 0))
        val h = chartPlaceable.height
        // minWidth is capped at gutterWidth so min never exceeds max. Fixing min and max height to
        // the chart's height stretches the gutter to match the chart.
        val g = gutter.measure(constraints.copy(minWidth = minOf(constraints.minWidth, gutterWidth), maxWidth = gutterWidth, minHeight = h, maxHeight = h))
        val totalWidth = gutterWidth + chartPlaceable.width
        return layout(totalWidth, h) {
            g.placeRelative(0, 0)
            chartPlaceable.placeRelative(gutterWidth, 0)
        }
    }

    /**
     * The policy holds no state, so one shared instance serves every layout.
     */
    companion object {
        @JvmField
        val instance = HorizontalOffsetLayout()
    }
}
