package app.ui.content

import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.functions.Function1

class DividerDrawer(
    private val splitFraction: Float,
    private val strokeStyle: Int,
    private val colorA: Long,
    private val colorB: Long
) : Function1<DrawScope, Unit> {

    /**
     * colorB is drawn second, so it covers colorA up to splitFraction. With 0.3, colorB shows over
     * the first 30%.
     */
    override fun invoke(drawScope: DrawScope) {
        val height = drawScope.size.height

        // Full-length segment with colorA
        Divider.drawSegment(
            drawScope, 0.0f, 1.0f, colorA, height, strokeStyle
        )

        // Segment up to splitFraction with colorB, drawn over the first
        Divider.drawSegment(
            drawScope, 0.0f, splitFraction, colorB, height, strokeStyle
        )
    }
}
