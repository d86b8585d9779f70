/*
 * Composed-modifier body that builds a clickable Modifier from its fields. Inside nested
 * replaceable groups it reads the primary text color, takes the composer's remembered value or
 * creates one when none exists, and passes it with the stored flags, tag, shape and callbacks to
 * the final call.
 */
package app.viewtracking

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.widgets.AppTextStyles
import unnamed.UnnamedHelpers

class ClickableComposedModifier(
    val enabled: Boolean,
    val alpha: Float,
    val clipToBounds: Boolean,
    val tag: String,
    val shape: s6.g_2,
    val onClick: () -> Unit,
    val onLongClick: (() -> Unit)?,
    val onDoubleClick: (() -> Unit)?,
) : Function3<Modifier, Composer, Int, Modifier> {
    override
    operator fun invoke(
        modifier: Modifier,
        item: Composer,
        stability: Int,
    ): Modifier {
        item.startReplaceableGroup(1302291198)
        val color = AppTextStyles.primaryTextColor(item)
        val indication = g5.t_2.a(enabled, alpha, color, item, 0, 0)
        item.startReplaceableGroup(-1968668329)
        var interactionSource = item.rememberedValue()
        // Create the interaction source once and keep it across recompositions
        if (interactionSource === Composer.Empty) {
            interactionSource = UnnamedHelpers.createScrollHolder(item)
        }
        // Closes the inner group, while the outer group stays open until the Modifier is built,
        // because each start must pair with an end.
        item.endReplaceableGroup()
        val clickable = androidx.compose.foundation.a_2.o(
            Modifier,
            interactionSource as o4.m_2,
            indication,
            clipToBounds,
            tag,
            shape,
            onClick,
            onLongClick,
            onDoubleClick,
            32,
        )
        item.endReplaceableGroup()
        return clickable
    }
}
