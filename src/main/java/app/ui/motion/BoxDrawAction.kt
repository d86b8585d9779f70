/*
 * Draws a set of rectangles that move between two offsets, or places a box's children with one
 * alignment, depending on kind. Each instance is a one-argument function that returns Unit. The
 * two public constructors fix kind and store their arguments in the seven generic fields in order,
 * so the field names do not describe what kind 0 or kind 1 holds. invoke casts each field back to
 * the type its constructor stored. Kind 0 expects a DrawScope argument and kind 1 a
 * PlacementScope.
 */
package app.ui.motion

import kotlin.jvm.internal.Lambda as m_2
import kotlin.jvm.internal.Ref.IntRef as y_2
import androidx.compose.runtime.State as q3_2
import androidx.compose.ui.layout.Measurable as j0_2
import androidx.compose.ui.layout.MeasureScope as n0_2
import androidx.compose.ui.layout.Placeable.PlacementScope as x0_2
import androidx.compose.ui.layout.Placeable as y0_2
import androidx.compose.ui.graphics.Color as s_2
import androidx.compose.ui.graphics.drawscope.DrawScope as h_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

class BoxDrawAction private constructor(
  val kind: Int,
  val positions: List<*>,
  val placeables: Any?,
  val layoutParams: Any?,
  val sizes: Any?,
  val direction: Any?,
  val density: Any?
) : m_2<Any?>(1), Function1<Any?, Any?> {

  constructor(
    sizeList: ArrayList<*>,
    startOffsets: ArrayList<*>,
    endOffsets: ArrayList<*>,
    progressStates: List<*>,
    colors: List<*>,
    alphaStates: List<*>
  ) : this(0, sizeList, startOffsets, endOffsets, progressStates, colors, alphaStates)

  constructor(
    placeables: Array<y0_2?>,
    measurables: List<*>,
    measureScope: n0_2,
    boxWidth: y_2,
    boxHeight: y_2,
    alignment: Alignment
  ) : this(1, measurables, placeables, measureScope, boxWidth, boxHeight, alignment)

  override fun invoke(p1: Any?): Any? {
    when (kind) {
    0 -> {
        val drawScope = p1 as h_2
      // The size list sets the rectangle count, so every other list needs at least that many
      // entries or indexing fails.
      val count = positions.size
      val fromOffsets = placeables as List<*>
      val toOffsets = layoutParams as List<*>
      val progresses = sizes as List<*>
      val colors = direction as List<*>
      val alphas = density as List<*>
      var i = 0
      while (i < count) {
        val from = fromOffsets[i] as Offset
        val to = toOffsets[i] as Offset
        val progress = ((progresses[i] as q3_2<*>).value as Number).toFloat()
        // Interpolate the top-left corner between the start and end offset.
        val x = from.x
        // Progress is not clamped: from.x = 10, to.x = 50 and progress 0.25 give 10 + 40 × 0.25 =
        // 20, and a progress above 1 lands past the end offset.
        val cx = (to.x - from.x) * progress + x
        val y = from.y
        val topLeft = Offset(cx, (to.y - from.y) * progress + y)
        drawScope.drawRect(
          (colors[i] as s_2),
          topLeft,
          (positions[i] as Size),
          ((alphas[i] as q3_2<*>).value as Number).toFloat(),
        )
        i += 1
      }
      
    }
    else -> {
        val layoutScope = p1 as x0_2
      val placeableArray = placeables as Array<y0_2?>
      val measureScope = layoutParams as n0_2
      val boxWidth = sizes as y_2
      val boxHeight = direction as y_2
      val alignment = density as Alignment
      val length = placeableArray.size
      var j = 0
      var k = 0
      while (j < length) {
        // Every slot must be filled, since a null entry fails this non-null cast. The box size is
        // read from the IntRef holders when placement runs, not when this object is built. For
        // example, Alignment.Center with a 20×10 child in a 100×50 box places the child at (40,
        // 20).
        val placeable = placeableArray[j] as y0_2
        // Box's placeInBox, whose child align() data (BoxChildDataNode) is private to foundation:
        // every child of measurables (positions[k] as j0_2) takes the box alignment.
        with(layoutScope) { placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(boxWidth.element, boxHeight.element), measureScope.layoutDirection)) }
        j += 1
        k += 1
      }
      
    }
    }
    return Unit
  }
}
