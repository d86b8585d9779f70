/*
 * Builds a cached draw step that lays a dark vertical gradient over the drawn content. The brush
 * is created in the cache scope, so it is rebuilt only when the cache is invalidated. Drawing is
 * delegated to DrawWithContentLambda.
 */
package app.ui.widgets

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.feed3.DrawWithContentLambda

object DrawWithCacheLambda : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // The gradient starts at three quarters of the height. For a 400px-tall area it begins at
        // y=300 and stays transparent above that point.
        val brush2 =
            Brush.verticalGradient(
                listOf(
                    Color.Transparent,
                    Color.Black.copy(alpha = 0.3f),
                    Color.Black.copy(alpha = 0.5f),
                ),
                scope.size.height * 3.0f / 4.0f,
            )

        return scope.onDrawWithContent(
            @Suppress("UNCHECKED_CAST") (DrawWithContentLambda(brush2, 4) as ContentDrawScope.() -> Unit),
        )
    }
}
