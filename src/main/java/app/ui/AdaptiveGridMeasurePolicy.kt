/*
 * Measures children into a staggered grid: it derives a column count and width from the available
 * width, measures every child at that width and stacks each into whichever column is shortest so
 * far, with the leftmost winning ties. The summed column heights set the layout height.
 * GridPlacementBlock then repeats the same shortest-column walk over the measured children to find
 * positions, so the two loops must choose columns identically.
 */
package app.ui

import androidx.compose.ui.layout.MeasurePolicy as LayoutPolicy
import androidx.compose.ui.layout.MeasureResult as LayoutResult
import androidx.compose.ui.layout.MeasureScope as LayoutScope
import androidx.compose.ui.layout.Measurable as MeasurableItem
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

class AdaptiveGridMeasurePolicy(
	val minColumns: Int,
	val horizontalSpacing: Float,
	val verticalSpacing: Float,
	val itemWidth: Float,
	val maxColumns: Int,
) : LayoutPolicy {
	override fun LayoutScope.measure(measurables: List<MeasurableItem>, constraints: Constraints): LayoutResult {
		val scope = this
		check(constraints.hasBoundedWidth) { "Unbounded width not supported" }
		// Besides giving a clear message, this keeps columnCount at one or more, so the column
		// width division below cannot divide by zero.
		check(minColumns in 1..maxColumns) { "minColumns must be at least one and not above maxColumns" }

		val hSpacing = with(scope) { horizontalSpacing.dp.roundToPx() }
		val vSpacing = with(scope) { verticalSpacing.dp.roundToPx() }
		// Rounding up makes itemWidth an upper bound on column width. For example, 1000 px wide,
		// spacing 16 and an item width of 300 px give ceil(1016 / 316) = 4 columns of (1000 - 48)
		// / 4 = 238 px.
		val columnCount = ceil((constraints.maxWidth + hSpacing) / (with(scope) { itemWidth.dp.toPx() } + hSpacing)).toInt()
			.coerceIn(minColumns, maxColumns)
		// The spacing between columns comes off first, then integer division: 1000 wide, spacing 16
		// and 3 columns give (1000 - 32) / 3 = 322 and leave 2 pixels unused.
		val columnWidth = ((constraints.maxWidth - (columnCount - 1) * hSpacing) / columnCount).coerceAtLeast(0)

		val itemConstraints = constraints.copy(minWidth = 0, maxWidth = columnWidth)
		val columnHeights = IntArray(columnCount) { 0 }

		val placeables = measurables.map { measurable ->
			// Find shortest column
			var minHeight = Int.MAX_VALUE
			var shortestColumn = 0
			var placedCount = 0
			for (col in 0 until columnCount) {
				if (columnHeights[col] < minHeight) {
					minHeight = columnHeights[col]
					shortestColumn = placedCount
				}
				placedCount++
			}

			val placeable = measurable.measure(itemConstraints)
			// Spacing goes only between items, never above the first item in a column.
			columnHeights[shortestColumn] += (if (columnHeights[shortestColumn] > 0) vSpacing else 0)
			columnHeights[shortestColumn] += placeable.height
			placeable
		}

		val tallest = columnHeights.maxOrNull()
		val height = if (tallest != null) {
			tallest.coerceIn(constraints.minHeight, constraints.maxHeight)
		} else {
			constraints.minHeight
		}
		val width = (columnCount - 1) * hSpacing + columnCount * columnWidth

		return scope.layout(width, height,
			placementBlock = GridPlacementBlock(columnCount, placeables, vSpacing, columnWidth, hSpacing))
	}

}
