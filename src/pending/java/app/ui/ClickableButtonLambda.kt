package app.ui

import boxes.Insets
import helpers.surface
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import lambdas.composableLambda
import modifiers.EmptyModifier
import modifiers.Modifier
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.State
import shapes.RoundedShapes
import unnamed.ComposeOutlines

/**
 * Builds a clickable surface with RoundedShapes.of(16), a modifier built from alphaState's current
 * value, and padded content.
 */
class ClickableButtonLambda(
    val onClick: Function0<Any?>,
    val containerColor: Long,
    val contentColor: Long,
    val alphaState: State,
    val insets: Insets,
    val elevation: Float,
    val modifier: Modifier,
    val content: Function2<Any?, Any?, Any?>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips when the flags show no change and the composer allows skipping.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val shape = RoundedShapes.of(16)
            val alphaModifier = androidx.compose.ui.draw.a_2.a(
                EmptyModifier.INSTANCE,
                (alphaState.value as Number).toFloat()
            )
            val surfaceContent = composableLambda(
                composer,
                951712969,
                PaddedContentLambda(insets, elevation, modifier, content)
            )
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(778538979)
            val unitSize = 1f
            composerImpl.startReplaceableGroup(-492369756)
            val remembered = composerImpl.rememberedValue()
            // A remembered interaction source is reused when one exists; otherwise a new one is
            // made.
            val interactionSource = if (remembered === ComposerConstants.EMPTY) {
                ComposeOutlines.newInteractionSource(composerImpl)
            } else {
                remembered
            }
            composerImpl.end(false)
            surface(
                onClick,
                alphaModifier,
                true,
                shape,
                containerColor,
                contentColor,
                null,
                unitSize,
                interactionSource as InteractionSource,
                surfaceContent,
                composerImpl,
                805306368,
                0
            )
            // Each startReplaceableGroup is matched by end(false); keep the pairs intact when
            // editing.
            composerImpl.end(false)
        }
        return Unit
    }
}
