/*
 * Implements a measure policy that lays out a single child. The child gets its own size and a
 * kind-0 PlacementBlock, or the result is 0×0 with EmptyPlacementBlock.EMPTY. One shared INSTANCE
 * is exposed.
 */
package app.layout

import functions.ComposeFunction3
import kotlin.jvm.internal.Lambda
import measuring.LayoutResults
import placement.Measurable
import placement.MeasureScope
import unit.Constraints

// Measures the child without a height limit and only places it when it fits the incoming max height
class FitWidthMeasurePolicy(arity: Int) : Lambda<Any?>(arity), ComposeFunction3 {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val scope = p1 as MeasureScope
    val measurable = p2 as Measurable
    val constraints = (p3 as Constraints).value
    val placeable = measurable.measure(Constraints.copy(constraints, 0, 0, 0, Int.MAX_VALUE, 7))
    // Only the height is checked against the incoming limit. With a max height of 100, a child
    // measuring 80 tall is laid out at 80, while a child measuring 120 tall collapses to 0×0.
    return if (placeable.height <= Constraints.maxHeight(constraints)) {
      LayoutResults.layout(scope, placeable.width, placeable.height, PlacementBlock(placeable, 0))
    } else {
      LayoutResults.layout(scope, 0, 0, EmptyPlacementBlock.EMPTY)
    }
  }

  companion object {
    @JvmField
    val INSTANCE: FitWidthMeasurePolicy = FitWidthMeasurePolicy(3)
  }
}
