/*
 * Renders one of five composable bodies around a single callback, chosen by index, behind a
 * generic two-argument lambda. invoke casts its arguments to a composer and a change mask and
 * hands them to render for indices 0 to 4; any other index treats both arguments as lists and only
 * runs the callback. Index 0 builds a box whose modifier is derived with the callback and shows
 * fixed text. Indices 1 to 3 pass the callback to library calls. Every other index draws through
 * b5.u_2.b with background and foreground colors.
 */
package app.feed

import ai.zalvilix.wire.R
import app.ui.content.w7_2
import kotlin.jvm.internal.Lambda

class FeedSectionContent(
    @JvmField val content: () -> Unit,
    @JvmField val index: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Reads only index and content, so one instance renders the same branch on every call; index 4
     * and above all reach the else branch.
     */
    fun render(composer: h5.m_2, changed: Int) {
        val modifier = s5.n_2.c
        // Every branch starts with the same mask test: changed and 0xb keeps bits 0, 1 and 3, so
        // changed = 6 gives 2 and may skip if B() is true, while changed = 3 gives 3 and goes
        // straight to rendering.
        when (index) {
            0 -> {
                // Nothing changed since the last composition: skip this group.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                // content is handed to F2 with the plain modifier, and the resulting modifier, not
                // the plain one, wraps the box built below.
                val clickableModifier = mf.a_2.F2(modifier, 0.0f, null, null, content, 127)
                val composerImpl = composer as h5.y_2
                composerImpl.a0(733328855)
                val measurePolicy = p4.s_2.c(s5.a_2.v, false, composerImpl)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val factory = m6.l_2.b
                val boxContent = androidx.compose.ui.layout.a_2.o(clickableModifier)
                // Building stops unless composerImpl.a is an h5.e_2; otherwise pd.c_2.W1() runs
                // and the method ends with NullPointerException.
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                // u runs when M is set or when E() returns something other than compositeKeyHash;
                // on a non-M pass with an equal value the call is skipped.
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                boxContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                val textStyle = u6.f0_2(
                    h6.v_2.w(R.color.text, composerImpl), mf.a_2.s2(4294967296L, 15.0f),
                    z6.d0_2.G, null, 0L, f7.l_2(3), 0L, null, null, 16744440
                )
                // The text is fixed and padded through a_2.s with 20f and 12f on the plain
                // modifier, not the one built with content.
                w7_2.b(
                    "New Articles", androidx.compose.foundation.layout.a_2.s(modifier, 20f, 12f), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 6, 0, 65532
                )
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                b5.h2_2.a(content, null, false, null, c1.m_2.a, composer, 24576, 14)
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                // Indices 2 and 3 make the identical vh.b_2.h call, so they render the same thing.
                vh.b_2.h(0, 2, composer, null, content)
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                vh.b_2.h(0, 2, composer, null, content)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                // Two color resources are read, background and black_or_white_foreground, and
                // passed into b5.u_2.b with content wrapped by g.m_2.
                val contentColor = h6.v_2.w(R.color.black_or_white_foreground, composer)
                b5.u_2.b(
                    modifier, h6.v_2.w(R.color.background, composer), contentColor, 0.0f,
                    androidx.compose.foundation.layout.a_2.c(16f, 0.0f, 2),
                    t1.f_2.h1(composer, -1629284525, g.m_2(content, 8)), composer, 221190, 8
                )
                return
            }
        }
    }

    override fun invoke(first: Any?, second: Any?) {
        when (index) {
            // Only indices 0 to 4 reach render; the second argument must be a Number, and any
            // other type throws ClassCastException.
            0 -> render(first as h5.m_2, (second as Number).toInt())
            1 -> render(first as h5.m_2, (second as Number).toInt())
            2 -> render(first as h5.m_2, (second as Number).toInt())
            3 -> render(first as h5.m_2, (second as Number).toInt())
            4 -> render(first as h5.m_2, (second as Number).toInt())
            else -> {
                // Called with two lists; only the callback runs.
                first as List<*>
                second as List<*>
                // The casts throw ClassCastException before content runs when either argument is
                // not a List; the lists' contents are never read.
                content.invoke()
            }
        }
    }
}
