package app.ui.content

import androidx.compose.runtime.Composer

/** The seven packed colours of a control, in the order ColorDefaults.colors takes them. */
class ControlColors(val colors: List<Long>)

/** Builds a control's [ControlColors] from seven packed colours, kept by position. */
object ColorDefaults {
    @JvmStatic
    fun colors(c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): ControlColors =
        ControlColors(listOf(c1, c2, c3, c4, c5, c6, c7))
}
