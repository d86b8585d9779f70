package app.ui

import constraints.ConstraintsOps
import layoutext.LayoutExtensions
import measure.LayoutPolicy
import measure.LayoutResult
import measure.LayoutScope
import measure.MeasurableItem
import uinode.IntrinsicScope
import kotlin.math.ceil

class AdaptiveGridMeasurePolicy(
	val minColumns: Int,
	val horizontalSpacing: Float,
	val verticalSpacing: Float,
	val itemWidth: Float,
	val maxColumns: Int,
) : LayoutPolicy {
	override fun measure(scope: LayoutScope, measurables: List<MeasurableItem>, constraints: Long): LayoutResult {
		check(ConstraintsOps.hasBoundedWidth(constraints)) { "Unbounded width not supported" }
		// coerceIn below throws if maxColumns is less than minColumns.
		check(minColumns > 1) { "minColumns must have at least two columns" }

		val hSpacing = scope.roundToPx(horizontalSpacing)
		val vSpacing = scope.roundToPx(verticalSpacing)
		// Counts how many columns fit with spacing, rounds up, then clamps. With maxWidth 1000,
		// spacing 16 and a 200px item, 1016 / 216 is about 4.7, giving 5.
		val columnCount = ceil((ConstraintsOps.maxWidth(constraints) + hSpacing) / (scope.toPx(itemWidth) + hSpacing)).toInt()
			.coerceIn(minColumns, maxColumns)
		// This is integer division: 1000 / 3 gives 333 and leaves 1 pixel unused.
		val columnWidth = ConstraintsOps.maxWidth(constraints) / columnCount

		val itemConstraints = ConstraintsOps.copy(constraints, 0, columnWidth, 0, 0, 12)
		val columnHeights = IntArray(columnCount) { 0 }

		val placeables = measurables.map { measurable ->
			// Find shortest column
			var minHeight = Int.MAX_VALUE
			var shortestColumn = 0
			var placedCount = 0
			// The strict < picks the lowest index on ties; GridPlacementBlock relies on the same
			// choice.
			for (col in 0 until columnCount) {
				if (columnHeights[col] < minHeight) {
					minHeight = columnHeights[col]
					shortestColumn = placedCount
				}
				placedCount++
			}

			val placeable = measurable.measure(itemConstraints)
			// Spacing is added only above an item stacked on a column whose height is already
			// above zero.
			columnHeights[shortestColumn] += (if (columnHeights[shortestColumn] > 0) vSpacing else 0)
			columnHeights[shortestColumn] += placeable.height
			placeable
		}

		// With no items every column stays 0, so height becomes the minimum height.
		val tallest = columnHeights.maxOrNull()
		val height = if (tallest != null) {
			tallest.coerceIn(ConstraintsOps.minHeight(constraints), ConstraintsOps.maxHeight(constraints))
		} else {
			ConstraintsOps.minHeight(constraints)
		}
		val width = (columnCount - 1) * hSpacing + columnCount * columnWidth

		return LayoutExtensions.layout(scope, width, height,
			GridPlacementBlock(columnCount, placeables, vSpacing, columnWidth, hSpacing))
	}

	override fun minIntrinsicHeight(c1: IntrinsicScope, measurables: List<*>, width: Int): Int =
		LayoutExtensions.defaultMinIntrinsicHeight(this, c1, measurables, width)

	override fun maxIntrinsicHeight(c1: IntrinsicScope, measurables: List<*>, width: Int): Int =
		LayoutExtensions.defaultMaxIntrinsicHeight(this, c1, measurables, width)

	override fun minIntrinsicWidth(c1: IntrinsicScope, measurables: List<*>, height: Int): Int =
		LayoutExtensions.defaultMinIntrinsicWidth(this, c1, measurables, height)

	override fun maxIntrinsicWidth(c1: IntrinsicScope, measurables: List<*>, height: Int): Int =
		LayoutExtensions.defaultMaxIntrinsicWidth(this, c1, measurables, height)
}
