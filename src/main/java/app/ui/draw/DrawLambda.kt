/*
 * Draws a colour driven by a float State in one of two ways. Mode 0 draws a rounded bar anchored
 * at the top-left whose width is the value's fraction of the draw width. Any other mode fills the
 * whole area, using the value as alpha.
 */
package app.ui.draw

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function1

class DrawLambda(
    private val color: Color,
    private val valueState: State<Float>,
    private val mode: Int // 0 = drawBehind bar scaled to the state's value, otherwise Canvas fill with the value as alpha
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        when (mode) {
            0 -> {
                // Zero or negative values draw nothing. For example, 0.25 on a 400px-wide area
                // draws a 100px bar, and values above 1 extend past the right edge.
                if (valueState.value > 0.0f) {
                    // Sets the alpha to 0.55 regardless of the colour's own alpha.
                    val barColor = color.copy(alpha = 0.55f)
                    val topLeft = Offset(0.0f, 0.0f)
                    val barSize = Size(valueState.value * scope.size.width, scope.size.height)
                    val corner = CornerRadius(
                        scope.run { 8.dp.toPx() },
                        scope.run { 8.dp.toPx() }
                    )
                    scope.drawRoundRect(
                        color = barColor,
                        topLeft = topLeft,
                        size = barSize,
                        cornerRadius = corner,
                        style = Fill,
                        alpha = 1.0f
                    )
                }
            }
            else -> {
                // This branch has no value check, so a value of 0 still draws, fully transparent.
                scope.drawRect(
                    color = color,
                    alpha = valueState.value
                )
            }
        }
    }
}
