/*
 * Positions the children that AdaptiveGridMeasurePolicy measured, taking them in order and putting
 * each at the bottom of the currently shortest column, leftmost on ties.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class GridPlacementBlock(
	val columnCount: Int,
	val placeables: List<Placeable>,
	val verticalSpacing: Int,
	val columnWidth: Int,
	val horizontalSpacing: Int,
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
	override operator fun invoke(scope: Placeable.PlacementScope) {
		val columnHeights = IntArray(columnCount) { 0 }
		for (placeable in placeables) {
			// Find column with smallest current height
			var minHeight = Int.MAX_VALUE
			var col = 0
			for (i in 0 until columnCount) {
				if (columnHeights[i] < minHeight) {
					minHeight = columnHeights[i]
					col = i
				}
			}
			// A column at height 200 with spacing 16 puts the next item at y 216; an empty column
			// starts at 0.
			val y = if (columnHeights[col] != 0) columnHeights[col] + verticalSpacing else 0
			val x = (columnWidth + horizontalSpacing) * col
			with(scope) { placeable.place(x, y) }
			columnHeights[col] = y + placeable.height
		}
	}
}
