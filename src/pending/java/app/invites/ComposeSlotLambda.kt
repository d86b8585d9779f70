package app.invites

import ai.zalvilix.wire.R
import android.content.Context
import androidx.lifecycle.u1_2
import app.ui.widgets.AvatarComponents
import app.ui.content.w7_2
import h5.y_2
import h6.v_2
import app.core2.n0_2
import p4.b1_2
import p4.s_2
import java.util.Locale

/**
 * Composable content slots that render a single string, selected by [kind].
 */
class ComposeSlotLambda(
    val label: String?,
    val kind: Int,
) : dl.m_2(3), cl.l_2 {

    /**
     * Arguments arrive untyped: o is the slot scope, o1 the composer, and o2 the changed flags as
     * a Number. The return value is always Unit.
     */
    override fun I(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            // UpsellBox text
            0 -> {
                val composer = o1 as h5.m_2
                val changed = (o2 as Number).toInt()
                // Example: with changed = 16 and B() true, this branch only calls U(). With
                // changed = 0 or 17 the masked value is not 16, so it always reaches the text
                // call.
                if ((changed and 0x51) == 16 && (composer as y_2).B()) {
                    (composer as y_2).U()
                } else {
                    // The color comes from the R.color.text resource and is resolved through the
                    // composer each time the branch runs.
                    val textColor = v_2.w(R.color.text, composer)
                    w7_2.b(label, null, textColor, 0L, null, null, null, 0L, null, f7.l_2(3), 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 130554)
                }
            }
            1, 2, 3, 4 -> rowContent(o as b1_2, o1 as h5.m_2, (o2 as Number).toInt())
            5 -> avatarContent(o as p4.v_2, o1 as h5.m_2, (o2 as Number).toInt())
            // MaterialRichText content
            6 -> {
                val richTextScope = o as vi.j0_2
                val composer = o1 as h5.m_2
                var changed = (o2 as Number).toInt()
                // When the bits under 0xe are zero, they are filled from f(richTextScope): 4 if it
                // returns true, otherwise 2. Only changed and 0xe is passed on to ti.m_2.a.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as y_2).f(richTextScope)) 4 else 2)
                }
                // Example: changed = 0 with f true becomes 4, and 4 and 0x5b is 0, not 18, so the
                // content is always drawn in that case.
                if ((changed and 0x5b) == 18 && (composer as y_2).B()) {
                    (composer as y_2).U()
                } else {
                    ti.m_2.a(richTextScope, label, null, null, composer, changed and 0xe, 6)
                }
            }
            // Kind 10 also goes to avatarContent, where it falls into that method's else branch.
            7, 8, 9, 10 -> avatarContent(o as p4.v_2, o1 as h5.m_2, (o2 as Number).toInt())
            else -> rowContent(o as b1_2, o1 as h5.m_2, (o2 as Number).toInt())
        }
        return Unit
    }

    fun avatarContent(scope: p4.v_2, composer: h5.m_2, changed: Int) {
        // This one base value feeds the modifiers of kinds 8, 9 and 10.
        val modifier = s5.n_2.c
        when (kind) {
            // BoxWithConstraints: upper-case initial in the text color
            5 -> {
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as y_2).f(scope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // label!! throws NullPointerException when the label is null. For example, "alice"
                // gives "A" and an empty label gives an empty string. Locale.ROOT keeps the
                // upper-casing independent of the device language.
                val initial = if (label!!.length > 0) label[0].toString()
                    .uppercase(Locale.ROOT) else ""
                // The size scales with scope.b(). If b() returns 40, then 40 * 0.4 = 16 is passed
                // to s2 together with the fixed first argument.
                val fontSize = mf.a_2.s2(4294967296L, (scope as androidx.compose.foundation.layout.c_2).b() * 0.4f)
                w7_2.b(initial, null, v_2.w(R.color.text, composer), fontSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131058)
                return
            }
            // BoxWithConstraints: upper-case initial in a color picked from the name
            7 -> {
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as y_2).f(scope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val initial = if (label!!.length > 0) label[0].toString()
                    .uppercase(Locale.ROOT) else ""
                val fontSize = mf.a_2.s2(4294967296L, (scope as androidx.compose.foundation.layout.c_2).b() * 0.4f)
                // The only difference from kind 5 is that the color is looked up from the label
                // through AvatarComponents.colorForName instead of the text resource.
                w7_2.b(initial, null, v_2.w(AvatarComponents.colorForName(label), composer), fontSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
                return
            }
            // AvatarWrapper: text centered in a full-size box
            8 -> {
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as y_2).f(scope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // This kind uses 0.6 of b() instead of 0.4, so b() = 40 gives 24.
                val fontSize = mf.a_2.s2(4294967296L, (scope as androidx.compose.foundation.layout.c_2).b() * 0.6f)
                val alignment = s5.a_2.z
                val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val text = label
                val impl = composer as y_2
                // The groups opened by these a0 calls are closed by the unnamed.a_2.y call after
                // the text, so every step in between must run in this order.
                impl.a0(733328855)
                val measurePolicy = s_2.c(alignment, false, impl)
                impl.a0(-1323940314)
                val compositeKeyHash = pd.c_2.y1(impl)
                val localMap = impl.o()
                val constructor = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(fillModifier)
                // If the composer's a field is not an h5.e_2, pd.c_2.W1() is called and a
                // NullPointerException is thrown, so nothing below runs.
                if (impl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                impl.d0()
                // When M is true, n is called with the m6.l_2.b value. Otherwise n0() is called
                // instead.
                if (impl.M) {
                    impl.n(constructor)
                } else {
                    impl.n0()
                }
                pd.c_2.i3(impl, measurePolicy, m6.l_2.f)
                pd.c_2.i3(impl, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                // The hash is passed on only when M is true or when E() differs from the value
                // computed above.
                if (impl.M || impl.E() != compositeKeyHash) {
                    unnamed.a_2.u(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                unnamed.a_2.w(0, content, unnamed.a_2.h(impl, "composer", impl), impl, 2058660585)
                w7_2.b(text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    0, 0, 131062)
                unnamed.a_2.y(impl, false, true, false, false)
                return
            }
            // AvatarWrapper: image loaded through a request built from the label
            9 -> {
                // Kinds 9 and 10 test changed directly, without first filling it from the scope as
                // kinds 5, 7 and 8 do.
                if ((changed and 0x51) == 16) {
                    val impl = composer as y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val strokeColor = v_2.w(R.color.avatar_stroke_light, composer)
                // One placeholder built from the stroke color is passed to u1_2.e in both
                // placeholder positions.
                val placeholder = a6.b_2(strokeColor)
                val localContext = n0_2.b
                // The Context is read through the composer from n0_2.b and is needed to construct
                // the request object.
                val context = (composer as y_2).l(localContext) as Context
                val request = rc.i_2(context)
                // The label is stored in the request's field c before a() is called. u1_2.e
                // receives the result of a(), not the label itself.
                request.c = label
                u1_2.e(request.a(), v_2.y0(R.string.profile_photo_content_description, composer),
                    androidx.compose.foundation.a_2.g(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                        androidx.compose.foundation.a_2.a(v_2.w(R.color.avatar_stroke_light, composer), 0.0f),
                        x4.h_2.a),
                    placeholder, placeholder, null, composer, 36872, 0, 16352)
                return
            }
            // AvatarWrapper: image from the label, or the default avatar when there is none
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // A non-null label goes straight to u1_2.e, and null shows
                // AvatarComponents.DefaultAvatar. Each branch opens with its own a0 key and closes
                // with t(false), so the two paths stay distinct.
                if (label != null) {
                    val impl = composer as y_2
                    impl.a0(1725826622)
                    val strokeColor = v_2.w(R.color.avatar_stroke_light, impl)
                    val placeholder = a6.b_2(strokeColor)
                    val description = v_2.y0(R.string.profile_photo_content_description, impl)
                    val imageModifier = androidx.compose.foundation.a_2.g(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                        androidx.compose.foundation.a_2.a(v_2.w(R.color.avatar_stroke_light, impl), 0.0f),
                        x4.h_2.a
                    )
                    u1_2.e(label, description, imageModifier, placeholder, placeholder, null, impl, 36864, 0, 16352)
                    impl.t(false)
                } else {
                    val impl = composer as y_2
                    impl.a0(1725827291)
                    AvatarComponents.DefaultAvatar(impl, 0)
                    impl.t(false)
                }
                return
            }
        }
    }

    fun rowContent(scope: b1_2, composer: h5.m_2, changed: Int) {
        // Every kind here applies the same changed test as kind 0 in I, then passes the label to
        // w7_2.b with different fixed arguments.
        when (kind) {
            // Button text
            1 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // Kind 1 and the else branch make identical calls. They pass mf.a_2.c2(0) and
                // 12582912 where kinds 2 to 4 pass 0L and 0.
                w7_2.b(label, null, 0L, 0L, null, null, null, mf.a_2.c2(0), null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 12582912, 0, 130942)
                return
            }
            // Badge text
            2 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // Kind 2 is the only one here that passes a fixed size, built by s2 from 10.0f.
                w7_2.b(label, null, 0L, mf.a_2.s2(4294967296L, 10.0f), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131062)
                return
            }
            // TextButton text
            3 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                w7_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070)
                return
            }
            // TextButton text with a theme text style
            4 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val text = label
                val impl = composer as y_2
                // The a0 opened here is closed by t(false) before the text call. The style taken
                // from j2.i_2.i is the only difference from kind 3.
                impl.a0(-864755532)
                impl.l(j2.e_2.c) as j2.i_2
                val style = j2.i_2.i
                impl.t(false)
                w7_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    0, 0, 65534)
                return
            }
            // RoundedButton text
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                w7_2.b(label, null, 0L, 0L, null, null, null, mf.a_2.c2(0), null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 12582912, 0, 130942)
                return
            }
        }
    }
}
