/*
 * Composes a Divider sized padding dp in both width and height, in the Color built from the packed
 * color value; the first lambda argument is ignored.
 */
package app.ui.widgets

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.material.Divider
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compat.composeIn

class AvatarWrapperContent(@JvmField val color: Long, @JvmField val padding: Float) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(avatarWrapper: Any?, composer: Any?, changed: Any?): Any? {
        val dirty = (changed as Number).toInt()
        // Skips only when bits 0 and 6 of the change flags are clear, bit 4 is set and the
        // composer allows skipping; otherwise the divider is composed again.
        if ((dirty and 0x51) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.size(padding.dp)
            (composer as Composer).composeIn { Divider(modifier, Color(color.toULong())) }
        }
        return Unit
    }
}
