package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compat.composeIn
import kotlin.jvm.internal.Lambda

/**
 * Lays content out in a top-start box whose modifier is built from insets and topPadding (a minimum
 * height), followed by the caller's modifier, and wraps it in the button text style.
 */
class PaddedContentLambda(
    val insets: PaddingValues,
    val topPadding: Float,
    val modifier: Modifier,
    val content: Function2<Any?, Any?, Any?>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips when the flags show no change and the composer allows skipping.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val combined = Modifier.padding(insets).defaultMinSize(
                minHeight = topPadding.dp
            ).then(modifier)
            // The box and its text style are Compose's own Box and ProvideTextStyle.
            composer.composeIn { Box(combined, Alignment.TopStart) {
            ProvideTextStyle(
                MaterialTheme.typography.button,
            ) { content.invoke(currentComposer, 0) }
            } }
        }
        return Unit
    }
}
