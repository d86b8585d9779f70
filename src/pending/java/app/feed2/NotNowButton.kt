/*
 * Supplies the not-now label: each invoke calls U on the composer when changed masked with 0x51
 * equals 16 and B returns true, and otherwise passes the not_now string and the text color, both
 * resolved through that composer, to w7_2.b.
 */
package app.feed2

import ai.zalvilix.wire.R
import app.ui.content.w7_2
import h5.y_2
import h6.v_2
import p4.b1_2

/** Label of the "not now" text button. */
class NotNowButton(arity: Int) : dl.m_2(arity), cl.l_2<b1_2, h5.m_2, Int, Unit> {

    override fun I(scope: b1_2, composer: h5.m_2, changed: Int) {
        if ((changed and 0x51) == 16 && (composer as y_2).B()) {
            composer.U()
        } else {
            w7_2.b(
                v_2.y0(R.string.not_now, composer), null, v_2.w(R.color.text, composer), 0L, null, null, null, 0L, null,
                f7.l_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130554
            )
        }
    }

    companion object {
        @JvmField
        val instance = NotNowButton(3)
    }
}
