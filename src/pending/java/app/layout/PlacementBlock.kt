/*
 * Places one placeable at the origin, using a placement call chosen by kind: place, placeRelative,
 * placeRelativeWithLayer, or a manual placeAt that mirrors for right-to-left. invoke just
 * delegates to placeChild. FitWidthMeasurePolicy always passes kind 0.
 */
package app.layout

import kotlin.jvm.internal.Lambda
import placement.Placeable
import placement.PlacementScope
import unit.IntOffset
import unit.LayoutDirection
import util.Conversions

class PlacementBlock(val placeable: Placeable, val kind: Int) : Lambda<Unit>(1), (PlacementScope) -> Unit {
  // Places the child at the origin in the way selected by kind
  fun placeChild(scope: PlacementScope) {
    // Any kind not listed falls back to the same plain place call as kind 0.
    when (kind) {
      0, 1, 10, 12, 13, 17 -> PlacementScope.place(placeable, 0, 0, 0.0f)
      15 -> {
        PlacementScope.placeRelativeWithLayer(scope, placeable, 0, 0)
      }
      2, 3, 4, 5, 6, 8, 9, 11, 14, 16, 18, 19 -> {
        PlacementScope.placeRelative(scope, placeable, 0, 0)
      }
      7 -> {
        val offset = IntOffset.ZERO
        // Mirroring is skipped when the parent width is 0. Offsets pack x in the high 32 bits and
        // y in the low 32 bits. With a zero offset, a parent width of 300 and a child width of
        // 100, the mirrored x is 300 - 100 - 0 = 200.
        if (PlacementScope.layoutDirection != LayoutDirection.Ltr && PlacementScope.parentWidth(scope) != 0) {
          // Mirror the offset horizontally for right-to-left layouts
          val mirrored = Conversions.packIntOffset(
            PlacementScope.parentWidth(scope) - placeable.width - (offset shr 32).toInt(),
            (offset and 4294967295L).toInt(),
          )
          // The placeable's apparentToRealOffset is added to each packed component before placeAt.
          val apparent = placeable.apparentToRealOffset
          placeable.placeAt(
            Conversions.packIntOffset(
              (mirrored shr 32).toInt() + (apparent shr 32).toInt(),
              (mirrored and 4294967295L).toInt() + (apparent and 4294967295L).toInt(),
            ),
            0.0f,
            null,
          )
        } else {
          val apparent = placeable.apparentToRealOffset
          placeable.placeAt(
            Conversions.packIntOffset(
              (offset shr 32).toInt() + (apparent shr 32).toInt(),
              (offset and 4294967295L).toInt() + (apparent and 4294967295L).toInt(),
            ),
            0.0f,
            null,
          )
        }
      }
      else -> PlacementScope.place(placeable, 0, 0, 0.0f)
    }
  }

  override fun invoke(scope: PlacementScope) {
    // Lets the block be passed anywhere a PlacementScope lambda is expected.
    placeChild(scope)
  }
}
