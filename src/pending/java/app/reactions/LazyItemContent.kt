/*
 * Implements a three-argument item body, shared through INSTANCE. It calls U() on the composer
 * when the changed flags equal 16 under mask 0x51 and B() is true; otherwise it calls mf.a_2.L
 * with the composer and 0.
 */
package app.reactions

import androidx.compose.foundation.lazy.LazyItemScope

class LazyItemContent(arity: Int) : dl.m_2(arity), cl.l_2 {

    override fun I(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as LazyItemScope
        val composer = o1 as h5.m_2
        val changed = (o2 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as h5.y_2).B()) {
            (composer as h5.y_2).U()
        } else {
            h5.z_2.a
            mf.a_2.L(composer, 0)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = LazyItemContent(3)
    }
}
