/*
 * Draws small pieces of the feedback screen through one Function2 that takes a composer and change
 * flags, with kind choosing the piece. Kind 0 passes the text Feedback to w7_2.b, kinds 1 and 2
 * hand an icon to j2_2.b, and kind 3 matches no branch and draws nothing. Both icons are vector
 * images built from path data on 24-unit boxes the first time they are drawn, then kept in static
 * fields so later compositions reuse them. The companion holds one shared instance per kind.
 */
package feedback

import app.ui.content.j2_2
import app.ui.content.w7_2
import b6.g_2
import b6.k_2
import b6.n_2
import b6.o_2
import b6.v_2
import h5.w1_2
import h5.y_2
import x5.s0_2
import x5.s_2

class FeedbackComposables(val kind: Int) : Function2<h5.m_2, Int, Unit> {

    override fun invoke(composer: h5.m_2, changed: Int) {
        drawContent(composer, changed)
    }

    fun drawContent(composer: h5.m_2, changed: Int) {
        // Nothing changed since the last composition: skip to the end of the group
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as y_2
            if (composerImpl.B()) {
                composerImpl.U()
                return
            }
        }
        when (kind) {
            0 -> {
                w7_2.b(
                    "Feedback",
                    null,
                    0L,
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
                    6,
                    0,
                    131070,
                )
            }

            1 -> {
                // The icon is built once and cached
                var closeIcon: g_2? = mf.a_2.d
                // Only a draw that finds the field null builds the icon; every later draw reads
                // the stored instance.
                if (closeIcon == null) {
                    val builder =
                        b6.f_2(
                            "Filled.Close",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            224,
                        )
                    val fill: s0_2 = s0_2(s_2.c)
                    val path: w1_2 = w1_2(1)
                    // The points are symmetric about the centre (12, 12) of the 24 by 24 box; for
                    // example, (19, 6.41) mirrors to (5, 17.59).
                    path.l(19.0f, 6.41f)
                    path.k(17.59f, 5.0f)
                    path.k(12.0f, 10.59f)
                    path.k(6.41f, 5.0f)
                    path.k(5.0f, 6.41f)
                    path.k(10.59f, 12.0f)
                    path.k(5.0f, 17.59f)
                    path.k(6.41f, 19.0f)
                    path.k(12.0f, 13.41f)
                    path.k(17.59f, 19.0f)
                    path.k(19.0f, 17.59f)
                    path.k(13.41f, 12.0f)
                    path.h()
                    b6.f_2.a(
                        builder,
                        path.v,
                        fill,
                    )
                    closeIcon = builder.b()
                    mf.a_2.d = closeIcon
                }
                j2_2.b(
                    closeIcon,
                    null,
                    null,
                    0L,
                    composer,
                    48,
                    12,
                )
            }

            2 -> {
                // The icon is built once and cached
                var sendIcon: g_2? = vh.b_2.a
                if (sendIcon == null) {
                    val builder =
                        b6.f_2(
                            "Filled.Send",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            224,
                        )
                    val fill: s0_2 = s0_2(s_2.c)
                    // The path nodes go into the list in drawing order, and the list is handed to
                    // b6.f_2.a with the same kind of fill the close icon uses.
                    val list =
                        java.util.ArrayList<Any>()
                    list.add(o_2(2.01f, 21.0f))
                    list.add(n_2(23.0f, 12.0f))
                    list.add(n_2(2.01f, 3.0f))
                    list.add(n_2(2.0f, 10.0f))
                    list.add(v_2(15.0f, 2.0f))
                    list.add(v_2(-15.0f, 2.0f))
                    list.add(k_2.c)
                    b6.f_2.a(
                        builder,
                        list,
                        fill,
                    )
                    sendIcon = builder.b()
                    vh.b_2.a = sendIcon
                }
                j2_2.b(
                    sendIcon,
                    null,
                    null,
                    0L,
                    composer,
                    48,
                    12,
                )
            }
        }
    }

    companion object {
        /**
         * Apart from kind, each instance holds no state, so these shared objects can be passed
         * wherever a lambda of this shape is expected.
         */
        @JvmField
        val TITLE = FeedbackComposables(0)

        @JvmField
        val CLOSE_ICON = FeedbackComposables(1)

        @JvmField
        val SEND_ICON = FeedbackComposables(2)

        @JvmField
        val EMPTY = FeedbackComposables(3)
    }
}
