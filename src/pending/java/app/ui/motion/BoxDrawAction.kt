package app.ui.motion

import app.reading.ui.m_2
import app.reading.ui.y_2
import h5.q3_2
import k6.j0_2
import k6.n0_2
import k6.x0_2
import k6.y0_2
import x5.s_2
import z5.h_2

/**
 * kind picks how the six fields are read: 0 treats them as per-item draw lists, any other value as
 * placeables, measure scope, box sizes and alignment.
 */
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
    alignment: s5.d_2
  ) : this(1, measurables, placeables, measureScope, boxWidth, boxHeight, alignment)

  override fun invoke(p1: Any?): Any? {
    when (kind) {
    0 -> {
        val drawScope = p1 as h_2
      val count = positions.size
      val fromOffsets = placeables as List<*>
      val toOffsets = layoutParams as List<*>
      val progresses = sizes as List<*>
      val colors = direction as List<*>
      val alphas = density as List<*>
      var i = 0
      // Every list is indexed by the same i up to positions.size, so each must hold at least that
      // many entries.
      while (i < count) {
        val from = (fromOffsets[i] as w5.c_2).a
        val to = (toOffsets[i] as w5.c_2).a
        val progress = ((progresses[i] as q3_2).value as Number).toFloat()
        // Interpolate the top-left corner between the start and end offset.
        val x = w5.c_2.d(from)
        // Linear interpolation: from x 10, to x 30, progress 0.5 gives 20; progress 0 stays at the
        // start, 1 reaches the end.
        val cx = (w5.c_2.d(to) - w5.c_2.d(from)) * progress + x
        val y = w5.c_2.e(from)
        val topLeft = pd.c_2.r(cx, (w5.c_2.e(to) - w5.c_2.e(from)) * progress + y)
        z5.f_2.k(
          drawScope,
          (colors[i] as s_2).a,
          topLeft,
          (positions[i] as w5.f_2).a,
          ((alphas[i] as q3_2).value as Number).toFloat(),
          null,
          0,
          112,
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
      val alignment = density as s5.d_2
      val length = placeableArray.size
      var j = 0
      var k = 0
      // j and k always advance together, so placeable j is placed with entry j of positions. Every
      // slot must be filled, because a null entry fails the cast.
      while (j < length) {
        val placeable = placeableArray[j] as y0_2
        p4.s_2.b(layoutScope, placeable, positions[k] as j0_2, measureScope.layoutDirection, boxWidth.v, boxHeight.v, alignment)
        j += 1
        k += 1
      }
      
    }
    }
    return Unit
  }
}
