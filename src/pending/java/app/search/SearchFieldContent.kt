/*
 * Decorates a Compose search text field and is invoked with the inner text field, the composer and
 * a changed mask. It lays out a row with the ios_system_gray_6 background. The row holds a tinted
 * search icon, the placeholder while unfocused, a box around the inner field, an optional hint
 * with a retry action, and a clear button while focused with text. All visible choices come from
 * the constructor values; the only value kept across passes is the remembered clear handler.
 */
package app.search

import ai.zalvilix.wire.R
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.callbacks.CallbackLambda
import app.feed5.WireContentLambda
import app.ui.content.w7_2
import p4.a1_2
import p4.c1_2

/**
 * focused hides the placeholder and the hint and allows the clear button. value is only tested for
 * emptiness. timeout and actionLabel go to SearchHintContent, and onRetry goes to
 * WireContentLambda.
 */
class SearchFieldContent(
    val focused: Boolean,
    val placeholder: String,
    val showHint: Boolean,
    val value: String,
    val colors: o4.m_2,
    val onClear: (Any?) -> Unit,
    val timeout: Long,
    val actionLabel: String,
    val onRetry: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val content = innerTextField as Function2<Any?, Any?, Any?>
        val m = composer as h5.m_2
        val intValue = (changed as Number).toInt()
        // If the low bits of changed are zero, 4 or 2 is ORed in depending on impl.h(content). For
        // example, changed 16 with h false gives dirty 18, while changed 6 stays 6.
        val dirty = if ((intValue and 0xE) == 0) intValue or (if ((m as h5.y_2).h(content)) 4 else 2) else intValue
        // Dirty 18 masks to 18, so impl.B() decides whether to stop. Dirty 6 masks to 2 and always
        // renders.
        if ((dirty and 0x5B) == 18 && (m as h5.y_2).B()) {
            (m as h5.y_2).U()
        } else {
            val verticalAlignment = s5.a_2.F
            val modifierCompanion = s5.n_2.c
            val rowModifier = androidx.compose.foundation.a_2.f(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                        x4.h_2.b(22)
                    ),
                    44
                ),
                h6.v_2.w(R.color.ios_system_gray_6, m),
                x5.j0_2.a
            )
            val placeholder = this.placeholder
            val colors = this.colors
            val impl = m as h5.y_2

            // Row: search icon, placeholder, text field, hint and clear button
            impl.a0(693286680)
            val rowPolicy = a1_2.a(p4.l_2.a, verticalAlignment, m)
            impl.a0(-1323940314)
            val rowKeyHash = pd.c_2.y1(m)
            val rowLocals = impl.o()
            val nodeConstructor = m6.l_2.b
            val rowSkippable = androidx.compose.ui.layout.a_2.o(rowModifier)
            // This check is computed once and reused for the box. If the applier is not an h5.e_2,
            // pd.c_2.W1() runs and a NullPointerException is thrown before any node is emitted.
            val hasApplier = impl.a is h5.e_2
            if (!hasApplier) {
                pd.c_2.W1()
                throw NullPointerException()
            }
            impl.d0()
            // impl.M chooses between n(nodeConstructor) and n0(). The same constructor and the
            // same setters are reused for the box below.
            if (impl.M) {
                impl.n(nodeConstructor)
            } else {
                impl.n0()
            }
            val setMeasurePolicy = m6.l_2.f
            pd.c_2.i3(m, rowPolicy, setMeasurePolicy)
            val setLocals = m6.l_2.e
            pd.c_2.i3(m, rowLocals, setLocals)
            val setKeyHash = m6.l_2.i
            // The key hash is written only when impl.M is set or the stored value from E() differs
            // from rowKeyHash, so an unchanged hash is not rewritten on each pass.
            if (impl.M || impl.E() != rowKeyHash) {
                unnamed.a_2.u(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            rowSkippable.I(unnamed.a_2.g(m, "composer", m), m, 0)
            impl.a0(2058660585)
            val rowScope = c1_2.a
            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifierCompanion, 18), m, 6)
            val searchIcon = h6.v_2.m0(R.drawable.wire_search, m)
            val iconColor = h6.v_2.w(R.color.text, m)
            // Both icon tints share this SDK check and blendFilters.
            val sdk = Build.VERSION.SDK_INT
            val blendFilters = x5.l_2.a
            // From API 29 the filter comes from blendFilters.a with mode 5. Older versions build a
            // PorterDuffColorFilter from the converted colour and the same mode 5.
            val filter: ColorFilter = if (sdk >= 29) blendFilters.a(iconColor, 5)
            else PorterDuffColorFilter(
                androidx.compose.ui.graphics.a_2.s(iconColor),
                androidx.compose.ui.graphics.a_2.u(5)
            )
            val iconTint = x5.t_2(filter)
            androidx.compose.foundation.a_2.c(
                searchIcon, null, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 20), null, null,
                0.0f, iconTint, m, 440, 56
            )
            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifierCompanion, 15), m, 6)
            impl.a0(1373620073)
            val focused = this.focused
            // The placeholder shows only while unfocused, at size 14 in the text colour. It
            // therefore disappears on focus even when value is empty.
            if (!focused) {
                val fontSize = mf.a_2.c2(14)
                val fontWeight = z6.d0_2.G
                val textColor = h6.v_2.w(R.color.text, m)
                w7_2.b(
                    placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    u6.f0_2(textColor, fontSize, fontWeight, null, 0L, null, 0L, null, null, 16777208), m, 0, 0, 65534
                )
            }
            impl.t(false)

            // Box holding the inner text field
            val boxModifier = jh.a_2.R(rowScope, modifierCompanion)
            impl.a0(733328855)
            val boxPolicy = p4.s_2.c(s5.a_2.v, false, m)
            impl.a0(-1323940314)
            val boxKeyHash = pd.c_2.y1(m)
            val boxLocals = impl.o()
            val boxSkippable = androidx.compose.ui.layout.a_2.o(boxModifier)
            if (!hasApplier) {
                pd.c_2.W1()
                throw NullPointerException()
            }
            impl.d0()
            if (impl.M) {
                impl.n(nodeConstructor)
            } else {
                impl.n0()
            }
            pd.c_2.i3(m, boxPolicy, setMeasurePolicy)
            pd.c_2.i3(m, boxLocals, setLocals)
            if (impl.M || impl.E() != boxKeyHash) {
                unnamed.a_2.u(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            boxSkippable.I(unnamed.a_2.g(m, "composer", m), m, 0)
            impl.a0(2058660585)
            // Only the content bits, dirty and 0xE, are forwarded. For example, dirty 18 passes 2.
            content.invoke(m, dirty and 0xE)
            impl.t(false)
            impl.t(true)
            impl.t(false)
            impl.t(false)

            impl.a0(1373620659)
            // The hint is built from timeout and actionLabel, with a retry slot from onRetry. It
            // appears only when showHint is true and the field is unfocused.
            if (showHint && !focused) {
                b5.y_2.b(
                    t1.f_2.h1(m, 475190717, SearchHintContent(timeout, actionLabel)),
                    null,
                    t1.f_2.h1(m, -677307013, WireContentLambda(onRetry, 2)),
                    m,
                    390,
                    2
                )
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifierCompanion, 16), m, 6)
            }
            impl.t(false)

            impl.a0(-875500893)
            // The clear button needs both focus and text. Focused with "a" shows it; focused with
            // "" or unfocused with "a" does not.
            if (focused && value.length > 0) {
                val clearIcon = h6.v_2.m0(R.drawable.x, m)
                val clearColor = h6.v_2.w(R.color.background, m)
                val clearFilter: ColorFilter = if (sdk >= 29) blendFilters.a(clearColor, 5)
                else PorterDuffColorFilter(
                    androidx.compose.ui.graphics.a_2.s(clearColor),
                    androidx.compose.ui.graphics.a_2.u(5)
                )
                val clearTint = x5.t_2(clearFilter)
                val clearModifier = androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.layout.d_2.o(modifierCompanion, 12),
                    h6.v_2.w(R.color.secondary_gray, m),
                    x4.h_2.a
                )
                // Remembered click handler, recreated when onClear changes
                impl.a0(1373623130)
                val onClear = this.onClear
                val onClearChanged = impl.h(onClear)
                var clearAction = impl.E()
                // The handler is rebuilt when onClear is reported changed or when the stored value
                // equals h5.l_2.v. Otherwise the same CallbackLambda object is reused across
                // passes.
                if (onClearChanged || clearAction === h5.l_2.v) {
                    clearAction = CallbackLambda(5, onClear)
                    impl.l0(clearAction)
                }
                val onClearClick = clearAction as Function0<*>
                impl.t(false)
                // colors is passed to the clickable modifier together with the remembered handler.
                androidx.compose.foundation.a_2.c(
                    clearIcon, null,
                    androidx.compose.foundation.a_2.l(clearModifier, colors, null, false, null, onClearClick, 28), null, null, 0.0f,
                    clearTint, m, 56, 56
                )
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifierCompanion, 10), m, 6)
            }
            unnamed.a_2.y(impl, false, false, true, false)
            impl.t(false)
        }
        // Unit is returned on both the skip path and the render path.
        return Unit
    }
}
