package app.ui.content

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws one horizontal segment of a linear bar, from a start to an end fraction of the width, centred vertically. */
object Divider {
    @JvmStatic
    fun drawSegment(drawScope: DrawScope, startFraction: Float, endFraction: Float, color: Long, strokeWidth: Float, strokeCap: Int) {
        val width = drawScope.size.width
        val y = drawScope.size.height / 2
        val isLtr = drawScope.layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr
        val start = (if (isLtr) startFraction else 1f - endFraction) * width
        val end = (if (isLtr) endFraction else 1f - startFraction) * width
        val cap = when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
        drawScope.drawLine(Color(color.toULong()), Offset(start, y), Offset(end, y), strokeWidth, cap)
    }
}
