/*
 * Renders one dropdown menu row as a three-argument composable body: the second argument is the
 * Composer and the third the change flags, while the first is never read. The icon is drawn
 * through an SRC_IN color filter built from color, the filter is attached only when enabled is
 * false, and the label is drawn in labelColor. Both Long colors are read as packed Compose Color
 * values through toULong.
 */
package app.ui.widgets

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.compat.composeIn

class DropdownMenuItemContent(
    val color: Long,
    val icon: Painter,
    val label: String,
    val labelColor: Long,
    val enabled: Boolean
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        // Skips only when, under mask 0x51, bit 4 alone is set and the composer is skipping: p2 =
        // 0x10 skips, while 0x11 or 0x50 always composes.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val iconTint = color
            // BlendModeColorFilter exists from API 29, so older devices get the PorterDuff form
            // with the same SRC_IN mode and the same color.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                android.graphics.BlendModeColorFilter(Color(iconTint.toULong()).toArgb(), android.graphics.BlendMode.SRC_IN)
            } else {
                PorterDuffColorFilter(
                    Color(iconTint.toULong()).toArgb(),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
            val tintFilter = filter.asComposeColorFilter()
            // The tint is only applied when the flag is off
            val iconFilter = if (!enabled) tintFilter else null
            val companion = Modifier
            composer.composeIn { Image(
                icon,
                null,
                companion.size(18f.dp),
                colorFilter = iconFilter
            ) }
            composer.composeIn { Spacer(companion.width(12f.dp)) }
            composer.composeIn { Text(
                label,
                color = Color(labelColor.toULong())
            ) }
        }
        return Unit
    }
}
