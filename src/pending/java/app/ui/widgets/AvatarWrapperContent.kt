package app.ui.widgets

import functions.TriFunction
import lambdas.ArityLambda
import material.DividerKt
import runtime.ComposeTracing
import runtime.Composer
import runtime.ComposerImpl
import ui.ModifierCompanion

/**
 * Draws a divider in the given color, with its modifier built from padding.
 */
class AvatarWrapperContent(@JvmField val color: Long, @JvmField val padding: Float) : ArityLambda(3), TriFunction {
    override fun invoke(avatarWrapper: Any?, composer: Any?, changed: Any?): Any? {
        val dirty = (changed as Number).toInt()
        // Drawing is skipped only when the bits under 0x51 equal 16 and the composer reports it is
        // skipping.
        if ((dirty and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            ComposeTracing.marker
            val modifier = androidx.compose.foundation.layout.d_2.o(ModifierCompanion.INSTANCE, padding)
            DividerKt.Divider(0.0f, 0, 0, 28, color, 0L, composer as Composer?, modifier)
        }
        return Unit
    }
}
