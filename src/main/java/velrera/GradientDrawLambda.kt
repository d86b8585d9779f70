/*
 * Builds a cached draw that fills the area behind content with a transparent-to-80%-black vertical
 * gradient, using width / 2.2 and the full width as its extents; e.g., width 440 gives 200 and
 * 440.
 */
package velrera

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import app.factory.verticalGradient

object GradientDrawLambda : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawScope: CacheDrawScope): DrawResult {
        val gradient = verticalGradient(
            listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f)),
            drawScope.size.width / 2.2f,
            drawScope.size.width
        )
        return drawScope.onDrawBehind { drawRect(gradient) }
    }
}
