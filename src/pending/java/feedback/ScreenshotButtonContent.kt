package feedback

import ai.zalvilix.wire.R
import app.ui.content.w7_2
import h5.y_2
import h6.v_2
import p4.b1_2

class ScreenshotButtonContent(val kind: Int) : cl.l_2 {

    override fun I(scope: Any?, composer: Any?, changed: Any?): Any? {
        // A composer of another type or a non-numeric changed throws ClassCastException; changed
        // may be any Number and is truncated to Int.
        drawButton(scope as b1_2, composer as h5.m_2, (changed as Number).toInt())
        return Unit
    }

    fun drawButton(scope: b1_2, composer: h5.m_2, changed: Int) {
        // Nothing changed since the last composition: skip to the end of the group
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as y_2
            if (composerImpl.B()) {
                composerImpl.U()
                return
            }
        }
        when (kind) {
            0 -> {
                w7_2.b(
                    "Remove screenshot",
                    null,
                    v_2.w(R.color.ios_system_blue, composer),
                    mf.a_2.s2(4294967296L, 15.0f),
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
                    6,
                    0,
                    131058,
                )
            }

            else -> {
                w7_2.b(
                    "Add screenshot",
                    null,
                    v_2.w(R.color.ios_system_blue, composer),
                    mf.a_2.s2(4294967296L, 15.0f),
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
                    6,
                    0,
                    131058,
                )
            }
        }
    }

    companion object {
        @JvmField
        val REMOVE_SCREENSHOT_LABEL = ScreenshotButtonContent(0)

        @JvmField
        val ADD_SCREENSHOT_LABEL = ScreenshotButtonContent(1)
    }
}
