package drawlambdas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform

/** The cursor handle's draw step (as foundation's drawCursorHandle): the content, then [image] turned 45° about its top-left, moved right by [radius], tinted by [colorFilter]. */
class OutlineDrawLambda(val radius: Float, val image: ImageBitmap, val colorFilter: ColorFilter, val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        withTransform({ translate(left = radius); rotate(45f, Offset.Zero) }) { drawImage(image, colorFilter = colorFilter) }
    }
}
