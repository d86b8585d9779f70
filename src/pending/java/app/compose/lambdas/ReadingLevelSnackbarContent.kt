package app.compose.lambdas

import ai.zalvilix.wire.R

/* synthetic */ class ReadingLevelSnackbarContent(val kind: Int) : dl.m_2(3), cl.l_2 {

    /**
     * Shared instances: kind 0 draws the level-up content, and kind 1 draws the bad icon.
     */
    companion object {
        val upSnackbarContent = ReadingLevelSnackbarContent(0)
        val badSnackbarContent = ReadingLevelSnackbarContent(1)
    }

    override fun I(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            // Both branches forward the same arguments, and renderSnackbar chooses what to draw by
            // kind.
            0 -> renderSnackbar(p1 as p4.t_2, p2 as h5.m_2, (p3 as Number).toInt())
            else -> renderSnackbar(p1 as p4.t_2, p2 as h5.m_2, (p3 as Number).toInt())
        }
        return Unit
    }

    fun renderSnackbar(scope: p4.t_2, composer: h5.m_2, changed: Int) {
        val modifier = s5.n_2.c
        when (kind) {
            0 -> {
                // The masked check on changed (81), together with the composer, decides whether
                // this call returns early without drawing.
                if ((changed and 81) == 16) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val localKey = h5.z_2.a
                // Only kind 0 draws this block image before the icon.
                androidx.compose.foundation.a_2.c(h6.v_2.m0(R.drawable.reading_level_up_toast_blocks, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
                val painter: a6.c_2 = h6.v_2.m0(R.drawable.verified_user_filled_rounded, composer)
                b5.j2_2.a(440, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifier, 24), painter, null)
                return
            }
            else -> {
                if ((changed and 81) == 16) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val localKey = h5.z_2.a
                val painter: a6.c_2 = h6.v_2.m0(R.drawable.gpp_bad_filled_rounded, composer)
                // Uses the same icon call and 24 size as kind 0, so both snackbars line up.
                b5.j2_2.a(440, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifier, 24), painter, null)
                return
            }
        }
    }
}
