package app.render

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compat.composeIn

/** The app's shared composable pieces that decompiled lambdas call with an explicit Composer. */
object ComposableRenderer {
    /** A full-width rule [thickness] dp high in the packed colour [color]; the two flag ints are the caller's changed/default masks. */
    @JvmStatic fun renderLabel(thickness: Float, changed: Int, default: Int, color: Long, composer: Composer, modifier: Modifier) =
        composer.composeIn { Box(modifier.fillMaxWidth().height(thickness.dp).background(Color(color.toULong()))) }

    /** Draws [content] (a composable (Composer, Int) lambda) inside a Box. */
    @JvmStatic fun renderContent(content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
        composer.composeIn { Box { content(currentComposer, changed) } }

    /** Clickable text in [style] recoloured with the packed [color], cut to [maxLines] lines; a click passes the character offset. */
    @JvmStatic @Composable
    fun renderScreen(text: AnnotatedString, modifier: Modifier = Modifier, color: Long = Color.Unspecified.value.toLong(), style: TextStyle = TextStyle.Default, maxLines: Int = Int.MAX_VALUE, onClick: (Int) -> Unit, onTextLayout: (TextLayoutResult) -> Unit = {}) {
        ClickableText(text, modifier, style.merge(TextStyle(color = Color(color.toULong()))), overflow = TextOverflow.Ellipsis, maxLines = maxLines, onTextLayout = onTextLayout, onClick = onClick)
    }
}
