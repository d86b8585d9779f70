package app.feed3

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws the content first, then paints [overlay] over it.
 */
class DrawWithContentLambda(
    overlay: Brush,
    val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    val overlay: Brush = overlay

    fun invoke(drawScope: ContentDrawScope) {
        when (caseIndex) {
            2 -> {
                // Content is drawn before the overlay, so the overlay sits on top.
                drawScope.drawContent()
                // Case 2 passes 6 where other cases pass 24; this is the only difference between
                // the branches.
                drawScope.drawRect(overlay, blendMode = BlendMode.DstIn)
            }

            else -> {
                drawScope.drawContent()
                drawScope.drawRect(overlay, blendMode = BlendMode.Multiply)
            }
        }
    }

    /**
     * drawScope must be an ContentDrawScope or the cast throws; the result is always Unit.
     */
    override fun invoke(drawScope: Any?): Any? {
        invoke(drawScope as ContentDrawScope)
        return Unit
    }
}
