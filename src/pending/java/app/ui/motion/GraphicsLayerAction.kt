package app.ui.motion

import app.feed3.a5_2
import app.reading.ui.m_2
import j4.r0_2
import k6.x0_2
import k6.y0_2
import x5.j0_2
import x5.p0_2
import z5.h_2

/**
 * kind picks how scale, shape and packedValue are read. 0 draws the scaled outline, 1 builds it,
 * any other value places a child by a transition value.
 */
class GraphicsLayerAction(
  val scale: Any?,
  val shape: Any?,
  val packedValue: Long,
  val kind: Int
) : m_2<Any?>(1), Function1<Any?, Any?> {

  constructor(shape: p0_2, scale: k4.c_2, color: Long) : this(scale, shape, color, 1)

  override fun invoke(p1: Any?): Any? {
    when (kind) {
    0 -> {
        val drawScope = p1 as h_2
      val floatValue = ((scale as k4.c_2).d() as Number).toFloat()
      val outline = shape as j0_2
      val pivot = drawScope.T()
      val drawContext = drawScope.F()
      val previousSize = drawContext.b()
      // Draw the outline scaled around the pivot, then restore the canvas.
      drawContext.a().m()
      drawContext.a.d(floatValue, floatValue, pivot)
      androidx.compose.ui.graphics.a_2.k(drawScope, outline, packedValue)
      drawContext.a().i()
      drawContext.c(previousSize)
      
    }
    1 -> {
        val cacheScope = p1 as u5.e_2
      // The outline is built from the cache scope's current size and direction, then handed to a
      // kind-0 instance that draws it with packedValue.
      val outline = (shape as p0_2).h(cacheScope.v.i(), cacheScope.v.layoutDirection, cacheScope)
      val block = GraphicsLayerAction(scale as k4.c_2, outline, packedValue, 0)
      return cacheScope.a(a5_2(17, block))
    }
    else -> {
        val layoutScope = p1 as x0_2
      val transition = scale as r0_2
      val animation = transition.c
      val target = j4.m_2(transition, packedValue, 1)
      val state = animation.a(transition.f, target)
      x0_2.l(layoutScope, shape as y0_2, (state.value as g7.g_2).a)
      
    }
    }
    return Unit
  }
}
