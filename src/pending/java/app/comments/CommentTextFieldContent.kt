package app.comments

import app.ui.widgets.MentionsKt
import navigation.ContentSlot

@Suppress("UNCHECKED_CAST")
class CommentTextFieldContent(
    @JvmField val text: a7.f0_2,
    @JvmField val hint: String,
    @JvmField val textColors: u6.f0_2,
    @JvmField val color: Long,
    @JvmField val onValueChange: Function1<a7.f0_2, Unit>,
    @JvmField val styleState: h5.k1_2<*>,
    @JvmField val enabledState: h5.k1_2<*>,
) : cl.l_2 {
    override fun I(first: Any?, second: Any?, third: Any?): Any? {
        val innerTextField = first as Function2<h5.m_2, Int, Unit>
        val composer = second as h5.m_2?
        var changed = (third as Number).toInt()
        // Adds 4 when impl.h(innerTextField) is true and 2 otherwise, but only when the low bits
        // in 0xe are all 0.
        if ((changed and 0xe) == 0) {
            changed = changed or if ((composer as h5.y_2).h(innerTextField)) 4 else 2
        }
        if ((changed and 0x5b) == 18 && (composer as h5.y_2).B()) {
            composer.U()
        } else {
            // Box holding the hint (while the text is empty) and the mention text field
            val alignment = s5.a_2.y
            // Copies the fields to locals before the box is built. The hint and colors feed only
            // the empty-text branch.
            val hint = hint
            val textColors = textColors
            val color = color
            val onValueChange = onValueChange
            val impl = composer as h5.y_2
            impl.a0(733328855)
            val modifier = s5.n_2.c
            val measurePolicy = p4.s_2.c(alignment, false, impl)
            impl.a0(-1323940314)
            val keyHash = pd.c_2.y1(impl)
            val localMap = impl.o()
            val nodeFactory = m6.l_2.b
            val skippableContent = androidx.compose.ui.layout.a_2.o(modifier)
            if (impl.a !is h5.e_2) {
                pd.c_2.W1()
            }
            impl.d0()
            if (impl.M) {
                impl.n(nodeFactory)
            } else {
                impl.n0()
            }
            pd.c_2.i3(impl, measurePolicy, m6.l_2.f)
            pd.c_2.i3(impl, localMap, m6.l_2.e)
            val setKeyHash = m6.l_2.i
            // Stores the key hash again only when impl.M is set or the stored value from impl.E()
            // differs.
            if (impl.M || impl.E() != keyHash) {
                unnamed.a_2.u(keyHash, impl, keyHash, setKeyHash)
            }
            unnamed.a_2.w(0, skippableContent, unnamed.a_2.h(impl, "composer", impl), impl, 2058660585)
            impl.a0(-429234678)
            val text = text
            if (text.a.v.length == 0) {
                b5.w7_2.b(
                    hint, null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    u6.f0_2.b(16777214, color, 0L, 0L, 0L, null, null, textColors, null, null, null, null),
                    impl, 0, 0, 65534,
                )
            }
            impl.t(false)
            // Both states are cast to nullable types, so a null value reaches mentionTextField as
            // null.
            val styleRaw = styleState.value as u6.c0_2?
            val enabledBool = enabledState.value as Boolean?
            MentionsKt.mentionTextField(
                text,
                onValueChange,
                styleRaw,
                enabledBool,
                t1.f_2.h1(impl, 380626289, ContentSlot(9, innerTextField)),
                impl,
                25088,
            )
            unnamed.a_2.y(impl, false, true, false, false)
        }
        return Unit
    }
}
