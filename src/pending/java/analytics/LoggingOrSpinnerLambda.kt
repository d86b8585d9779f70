/*
 * Draws an arc with a triangular arrowhead at its end, with its angles and arrow size set by the
 * width-to-height ratio of a SwitchColors payload. The ratio yields a progress value and an extra
 * turn, and these fix the start and end angles and scale the arrow. The canvas is saved once for
 * the arc and again for the arrow, then restored in reverse order with the saved sizes put back.
 */
package analytics

import drawing.DrawScope
import drawing.StrokeStyle
import ui.geometry.Offset
import geometry.Rect
import geometry.Size
import geometry.center
import graphics.PathBuilder
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import app.reading.ui.LambdaBase
import observable.ObservableValue
import app.ui.toggle.SwitchColors
import app.ui.toggle.SwitchComponent

class LoggingOrSpinnerLambda(
  private val timestamp: Long,
  private val payload: Any?,
  private val data: ObservableValue<Float>,
  private val extras: PathBuilder
) : LambdaBase(1), Function1<DrawScope, Unit> {

  override operator fun invoke(param: DrawScope) {
    val payload = payload as SwitchColors
    val edgeCondition = payload.width() / payload.height()
    val delayProgress =
      min(1.0f, edgeCondition).minus(0.4f).coerceAtLeast(0.0f) * 5 / 3
    val endProgress = (abs(edgeCondition) - 1.0f).coerceIn(0.0f, 2.0f)
    // endProgress - endProgress²/4 climbs from 0 to 1 as endProgress goes from 0 to 2. With a
    // ratio of 0.7 it is 0, so rotation = (0.2 - 0.25) * 0.5 = -0.025. That gives a startAngle of
    // -9 and an endAngle of 360 * 0.375 = 135, a 144 degree sweep.
    val rotation = (0.4f * delayProgress + -0.25f + (endProgress - endProgress.pow(2) / 4)) * 0.5f
    val startAngle = rotation * 360
    val endAngle = 360 * (0.8f * delayProgress + rotation)
    val m = min(1.0f, delayProgress)
    val spin = data.value
    val circleCenter = param.center
    val circleContext = param.drawContext
    val circleRect = circleContext.size
    circleContext.canvas.save()
    circleContext.transform.rotate(circleCenter, rotation)
    // Arc bounds: the arc radius plus half the stroke, centered in the canvas.
    val arcRadius = param.toPx(SwitchComponent.arcRadius)
    val outerRadius = param.toPx(SwitchComponent.strokeWidth) / 2.0f + arcRadius
    val left = param.size.center.x - outerRadius
    val top = param.size.center.y - outerRadius
    val ellipseRect = Rect(
      left,
      top,
      param.size.center.x + outerRadius,
      param.size.center.y + outerRadius
    )
    param.drawArc(
      timestamp,
      startAngle,
      endAngle - startAngle,
      Offset(left, top),
      Size(ellipseRect.width, ellipseRect.height),
      spin,
      StrokeStyle(width = param.toPx(SwitchComponent.strokeWidth), cap = 2)
    )
    // Arrowhead triangle, moved to the arc's end and rotated by the end angle.
    extras.reset()
    // The shared path is reused on every call, so the reset just above clears it, or old triangles
    // would pile up.
    extras.moveTo(0.0f, 0.0f)
    extras.lineTo(param.toPx(SwitchComponent.arrowWidth) * m, 0.0f)
    extras.lineTo(
      param.toPx(SwitchComponent.arrowWidth) * m / 2,
      param.toPx(SwitchComponent.arrowHeight) * m
    )
    val radius = min(ellipseRect.width, ellipseRect.height) / 2.0f
    val inset = param.toPx(SwitchComponent.arrowWidth) * m / 2.0f
    // The triangle spans arrowX to arrowX + width * m, so its midpoint sits on the rect's right
    // edge at 0 degrees, and rotating by endAngle below carries it to the arc's end.
    val arrowX = ellipseRect.center.x + radius - inset
    extras.translate(
      Offset(arrowX, param.toPx(SwitchComponent.strokeWidth) / 2.0f + ellipseRect.center.y)
    )
    extras.close()
    val arrowPivot = param.center
    val arrowContext = param.drawContext
    val arrowRect = arrowContext.size
    arrowContext.canvas.save()
    arrowContext.transform.rotate(arrowPivot, endAngle)
    param.drawPath(extras, timestamp, spin)
    arrowContext.canvas.restore()
    arrowContext.size = arrowRect
    circleContext.canvas.restore()
    circleContext.size = circleRect
  }
}
