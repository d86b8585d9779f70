package app.ui.widgets

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

/**
 * Draws an 18-sized icon, a 12 spacer, then the label in labelColor.
 */
class DropdownMenuItemContent(
    val color: Long,
    val icon: a6.c_2,
    val label: String,
    val labelColor: Long,
    val enabled: Boolean
) : dl.m_2(3), cl.l_2 {

    override fun I(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as h5.m_2
        val intValue = (p2 as Number).toInt()
        // Skipped when the flags show no change and B() is true.
        if ((intValue and 0x51) == 16 && (composer as h5.y_2).B()) {
            (composer as h5.y_2).U()
        } else {
            val iconTint = color
            // Both paths use the same colour and the same mode value 5, so the tint matches on
            // either side of API 29.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                x5.l_2.a.a(iconTint, 5)
            } else {
                PorterDuffColorFilter(
                    androidx.compose.ui.graphics.a_2.s(iconTint),
                    androidx.compose.ui.graphics.a_2.u(5)
                )
            }
            // The filter is built on every pass, even when enabled leaves it unused.
            val tintFilter = x5.t_2(filter)
            // The tint is only applied when the flag is off
            val iconFilter = if (!enabled) tintFilter else null
            val companion = s5.n_2.c
            androidx.compose.foundation.a_2.c(
                icon,
                null,
                androidx.compose.foundation.layout.d_2.o(companion, 18f),
                null,
                null,
                0.0f,
                iconFilter,
                composer,
                440,
                56
            )
            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(companion, 12f), composer, 6)
            b5.w7_2.b(
                label,
                null,
                labelColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131066
            )
        }
        return Unit
    }
}
