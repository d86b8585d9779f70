package buttons

import ai.zalvilix.wire.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.res.colorResource

/** A borderless clickable area around [content], used for text links; the content is drawn in the theme mode's text colour. */
@Composable
fun LinkButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val color = colorResource(R.color.text)
    val tint = remember(color) { Paint().apply { colorFilter = ColorFilter.tint(color) } }
    Box(modifier.clickable(onClick = onClick).drawWithContent {
        drawIntoCanvas { it.saveLayer(size.toRect(), tint); drawContent(); it.restore() }
    }) { content() }
}
