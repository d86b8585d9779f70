/*
 * Fills a shape's outline with a color, scaled about the draw center by an Animatable's current
 * value. The public constructor yields kind 1, which builds the outline once for the cache's size,
 * layout direction and density. It then returns a draw-behind result that wraps a kind 0 copy.
 * That copy reads the Animatable on every draw, so the scale can change without rebuilding the
 * outline.
 */
package app.ui.motion

import androidx.compose.animation.core.Animatable as k4_c_2
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline as j0_2
import androidx.compose.ui.graphics.Shape as p0_2
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope as h_2
import androidx.compose.ui.graphics.drawscope.scale
import kotlin.jvm.internal.Lambda as m_2

/**
 * kind picks how scale, shape and packedValue are read. 0 draws the scaled outline, 1 builds it.
 */
class GraphicsLayerAction(
  val scale: Any?,
  val shape: Any?,
  val packedValue: Long,
  val kind: Int
) : m_2<Any?>(1), Function1<Any?, Any?> {

  constructor(shape: p0_2, scale: k4_c_2<Float, *>, color: Long) : this(scale, shape, color, 1)

  override fun invoke(p1: Any?): Any? {
    when (kind) {
    0 -> {
        val drawScope = p1 as h_2
      val floatValue = ((scale as k4_c_2<*, *>).value as Number).toFloat()
      val outline = shape as j0_2
      val pivot = drawScope.center
      // Draw the outline scaled around the pivot, then restore the canvas.
      drawScope.scale(floatValue, floatValue, pivot) {
      // packedValue carries a Color's packed bits, which are unpacked here for each draw.
      drawOutline(outline, Color(packedValue.toULong()))
      }
      
    }
    1 -> {
        val cacheScope = p1 as CacheDrawScope
      val outline = (shape as p0_2).createOutline(cacheScope.size, cacheScope.layoutDirection, cacheScope)
      val block = GraphicsLayerAction(scale, outline, packedValue, 0)
      return cacheScope.onDrawBehind { block(this) }
    }
    }
    return Unit
  }
}
