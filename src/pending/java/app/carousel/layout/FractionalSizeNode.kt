/*
 * Measures its child at a fraction of observed maximum sizes. On each axis, a non-null, bounded
 * maxWidth or maxHeight value times fraction becomes both the minimum and maximum constraint. This
 * fixes that dimension exactly and ignores the incoming constraints for it. An axis with no
 * observed value, or with Int.MAX_VALUE, keeps the incoming constraints. The layout takes the
 * child's measured size.
 */
package app.carousel.layout

import app.compat.maxHeightOf
import app.compat.maxWidthOf
import app.compat.minHeightOf
import app.compat.minWidthOf
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import measuring.constraintsOf
import modifier.BaseNode
import node.LayoutModifier
import placement.PlacementLambda
import snapshots.ObservableValue
import kotlin.math.roundToInt

class FractionalSizeNode : BaseNode(), LayoutModifier {

    /**
     * Starts at 0, so a bounded max value with the default fraction fixes that axis at 0 px.
     */
    var fraction: Float = 0f

    var maxWidth: ObservableValue? = null

    var maxHeight: ObservableValue? = null

    // A size of Int.MAX_VALUE is treated as unbounded; otherwise it is scaled by [fraction] and fixed.
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {

        val maxW = maxWidth
        // Example: a value of 400 with fraction 0.5 gives 200, so the child gets a minimum and
        // maximum width of 200.
        val originalMaxWidth = if (maxW == null || (maxW.value as Number).toInt() == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            ((maxW.value as Number).toFloat() * fraction).roundToInt()
        }

        val maxH = maxHeight
        val originalMaxHeight = if (maxH == null || (maxH.value as Number).toInt() == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            ((maxH.value as Number).toFloat() * fraction).roundToInt()
        }


        val wrappedConstraints = constraintsOf(
            minWidth = if (originalMaxWidth != Int.MAX_VALUE) originalMaxWidth else minWidthOf(constraints),
            maxWidth = if (originalMaxWidth == Int.MAX_VALUE) maxWidthOf(constraints) else originalMaxWidth,
            minHeight = if (originalMaxHeight != Int.MAX_VALUE) originalMaxHeight else minHeightOf(constraints),
            maxHeight = if (originalMaxHeight == Int.MAX_VALUE) maxHeightOf(constraints) else originalMaxHeight
        )

        val placeable = measurable.measure(
            wrappedConstraints
        )

        // The reported size is the placeable's own size, so it matches the fixed dimensions when
        // they apply.
        return layout(
            placeable.width,
            placeable.height,
            PlacementLambda(placeable, 10)
        )
    }
}
