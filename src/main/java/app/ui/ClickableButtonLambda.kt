/*
 * Composes a Material Surface that acts as a clickable button, with its colors, alpha and click
 * handler taken from the constructor. Its inner content is a PaddedContentLambda wrapped with
 * composableLambda. The alpha is read from a State during composition, so a change to that state
 * recomposes the surface. The interaction source is remembered in the composer's slot table, so it
 * persists across recompositions.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compat.composeIn
import kotlin.jvm.internal.Lambda

/**
 * Builds a clickable surface with RoundedCornerShape(16.dp), a modifier built from alphaState's current
 * value, and padded content.
 */
class ClickableButtonLambda(
    val onClick: Function0<Any?>,
    val containerColor: Long,
    val contentColor: Long,
    val alphaState: State<*>,
    val insets: PaddingValues,
    val elevation: Float,
    val modifier: Modifier,
    val content: Function2<Any?, Any?, Any?>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val shape = RoundedCornerShape(16.dp)
            // Reading alphaState.value here subscribes this composition to it, and the value must
            // be a Number.
            val alphaModifier = Modifier.alpha(
                (alphaState.value as Number).toFloat()
            )
            // elevation is forwarded as the inner lambda's topPadding, and the outer modifier goes
            // to the inner box rather than to the surface.
            val surfaceContent = composableLambda(
                composer,
                951712969, true,
                PaddedContentLambda(insets, elevation, modifier, content)
            )
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(778538979)
            val unitSize = 1f
            composerImpl.startReplaceableGroup(-492369756)
            val remembered = composerImpl.rememberedValue()
            // Composer.Empty marks the first composition of this slot; only then is a new source
            // created and stored.
            val interactionSource = if (remembered === Composer.Empty) {
                MutableInteractionSource().also { composerImpl.updateRememberedValue(it) }
            } else {
                remembered
            }
            composerImpl.endReplaceableGroup()
            // Colors are rebuilt from their packed Long bits, the border is null and the surface
            // elevation is 1.dp.
            composerImpl.composeIn { Surface(
                { onClick() },
                alphaModifier,
                true,
                shape,
                Color(containerColor.toULong()),
                Color(contentColor.toULong()),
                null,
                unitSize.dp,
                interactionSource as MutableInteractionSource,
                surfaceContent as @Composable () -> Unit,
            ) }
            composerImpl.endReplaceableGroup()
        }
        return Unit
    }
}
