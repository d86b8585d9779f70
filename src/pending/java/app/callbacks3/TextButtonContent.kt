/*
 * Renders text in textStyle as the content of a box-scoped callback that takes a composer and
 * change flags. invoke either skips work when nothing has changed or passes text and style to
 * w7_2.b. Every other argument in that call is fixed.
 */
package app.callbacks3

import app.ui.content.w7_2
import h5.m_2
import h5.y_2
import h5.z_2
import p4.b1_2
import u6.f0_2

class TextButtonContent(
    @JvmField val text: String,
    @JvmField val textStyle: f0_2,
    @JvmField val variant: Int,
) : (b1_2, m_2, Int) -> Unit {

    override fun invoke(boxScope: b1_2, composer: m_2, changed: Int) {
        // Nothing changed since the last composition: keep the previous output.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as y_2
            if (composerImpl.B()) {
                composerImpl.U()
                return
            }
        }
        z_2.a
        // Only text and style come from this instance. The rest of the call is the same every
        // time.
        val string = text
        val style = textStyle
        w7_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0,
            1572864, 65534)
    }
}
