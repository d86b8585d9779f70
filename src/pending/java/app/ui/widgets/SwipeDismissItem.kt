package app.ui.widgets

import ai.zalvilix.wire.R
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.ui.content.c6_2
import app.ui.content.w7_2

class SwipeDismissItem(
    val swipeState: b5.d1_2,
    val index: Int,
    val text: String?
) : cl.l_2 {

    override fun I(o: Any?, o1: Any?, o2: Any?): Any {
        val composer = o1 as h5.m_2
        val changed = (o2 as Number).toInt()
        // When the masked change bits equal 16 and B() holds, U() is called and the whole body is
        // skipped.
        if ((changed and 0x51) == 16 && (composer as h5.y_2).B()) {
            composer.U()
        } else {
            val state: c6_2 = swipeState
            val offset = state.e
            val endToStart = b5.b1_2.EndToStart
            // The sign of the offset picks the direction: zero gives null, positive StartToEnd,
            // negative EndToStart.
            val direction = if ((offset.value as Number).toFloat() == 0f) {
                null
            } else if ((offset.value as Number).toFloat() > 0f) {
                b5.b1_2.StartToEnd
            } else {
                endToStart
            }
            // The background is only drawn while swiping from end to start
            if (direction == endToStart) {
                val modifier = s5.n_2.c
                val backgroundModifier = androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1f),
                    h6.v_2.w(R.color.wire_red, composer),
                    x5.j0_2.a
                )
                val composerImpl = composer as h5.y_2
                // The group keys passed to a0 are fixed constants; changing or reordering them
                // changes the group structure between compositions.
                composerImpl.a0(733328855)
                val boxPolicy = p4.s_2.c(s5.a_2.v, false, composer)
                composerImpl.a0(-1323940314)
                val boxKeyHash = pd.c_2.y1(composer)
                val boxLocals = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val boxContent = androidx.compose.ui.layout.a_2.o(backgroundModifier)
                // Computed once and checked again before the column node, so both nodes need the
                // same applier type.
                val hasApplier = composerImpl.a is h5.e_2
                if (!hasApplier) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                // When M is set, a new node is created from nodeFactory; otherwise n0() is called
                // instead.
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                val setPolicy = m6.l_2.f
                pd.c_2.i3(composer, boxPolicy, setPolicy)
                val setLocals = m6.l_2.e
                pd.c_2.i3(composer, boxLocals, setLocals)
                val setKeyHash = m6.l_2.i
                // The key hash is written only when inserting or when the stored value differs
                // from boxKeyHash.
                if (composerImpl.M || composerImpl.E() != boxKeyHash) {
                    unnamed.a_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                boxContent.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
                composerImpl.a0(2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val iconAlignment = s5.a_2.A
                val offsetState = state.e
                val targets = vh.b_2.R0((offsetState.value as Number).toFloat(), state.b().keys)
                val current = state.c
                // With no targets or a single target the fraction is 1. Otherwise it is the
                // position between two targets, e.g. from 0 to -300 at offset -120 gives 0.4.
                val fraction = when (targets.size) {
                    0 -> {
                        current.value
                        current.value
                        1f
                    }
                    1 -> {
                        qk.t0_2.f(targets[0], state.b())
                        qk.t0_2.f(targets[0], state.b())
                        1f
                    }
                    else -> {
                        val anchor = vh.b_2.Y(current.value, state.b()) as Number?
                        val indexDirection = if (anchor != null) {
                            Math.signum((offsetState.value as Number).toFloat() - anchor.toFloat())
                        } else {
                            0f
                        }
                        // A positive sign takes targets[0] as the start. Zero or negative reverses
                        // the pair, so the fraction is measured from the other target.
                        val bounds = if (indexDirection > 0f)
                            Pair(targets[0], targets[1])
                        else
                            Pair(targets[1], targets[0])
                        val from = (bounds.first as Number).toFloat()
                        val to = (bounds.second as Number).toFloat()
                        qk.t0_2.f(from, state.b())
                        qk.t0_2.f(to, state.b())
                        ((offsetState.value as Number).toFloat() - from) / (to - from)
                    }
                }

                // Exactly 0.5 counts as not selected.
                val isSelected = fraction > 0.5f
                val columnModifier = kh.b_2.W1(
                    boxScope.a(androidx.compose.foundation.layout.d_2.s(modifier, 88), iconAlignment),
                    0f,
                    0f,
                    3
                )
                val columnAlignment = s5.a_2.I
                composerImpl.a0(-483455358)
                val columnPolicy = p4.y_2.a(p4.l_2.c, columnAlignment, composer)
                composerImpl.a0(-1323940314)
                val columnKeyHash = pd.c_2.y1(composer)
                val columnLocals = composerImpl.o()
                val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
                if (!hasApplier) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, columnPolicy, setPolicy)
                pd.c_2.i3(composer, columnLocals, setLocals)
                if (composerImpl.M || composerImpl.E() != columnKeyHash) {
                    unnamed.a_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                columnContent.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
                composerImpl.a0(2058660585)
                // index is passed to m0 as the icon id.
                val iconId = index
                if (isSelected) {
                    // Past the halfway point the icon gets a tinted circle
                    composerImpl.a0(-1166360685)
                    val painter = h6.v_2.m0(iconId, composer)
                    val iconModifier = androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.a_2.f(modifier, x5.s_2.e, x4.h_2.a),
                        8
                    )
                    val tint = h6.v_2.w(R.color.wire_red, composer)
                    // From API 29 the filter is built through x5.l_2 with mode 5. Older versions
                    // build a PorterDuffColorFilter from the converted tint and the same mode.
                    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                        x5.l_2.a.a(tint, 5)
                    } else {
                        PorterDuffColorFilter(
                            androidx.compose.ui.graphics.a_2.s(tint),
                            androidx.compose.ui.graphics.a_2.u(5)
                        )
                    }
                    androidx.compose.foundation.a_2.c(
                        painter, text, iconModifier, null, null, 0f, x5.t_2(filter), composer, 8, 56
                    )
                    composerImpl.t(false)
                } else {
                    composerImpl.a0(-1166359949)
                    androidx.compose.foundation.a_2.c(
                        h6.v_2.m0(iconId, composer),
                        text,
                        androidx.compose.foundation.layout.a_2.r(modifier, 8),
                        null, null, 0f, null, composer, 392, 120
                    )
                    composerImpl.t(false)
                }
                composerImpl.a0(923592827)
                // The spacer and label appear only when text is non-null. text is also passed to
                // both icon calls.
                if (text != null) {
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.d_2.f(modifier, 4),
                        composer,
                        6
                    )
                    w7_2.b(
                        text, null, x5.s_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 384, 0, 131066
                    )
                }
                // These calls and the final t(false) close the groups opened above, in reverse
                // order.
                unnamed.a_2.y(composerImpl, false, false, true, false)
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.t(false)
            }
        }
        return Unit
    }
}
