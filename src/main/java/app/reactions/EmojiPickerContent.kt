package app.reactions

import ai.zalvilix.wire.R
import ai.zalvilix.wire.social.EmojiPickerFragment
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The variant chooses the body: 0 and 1 render list items through itemContent, and any other value
 * decorates the search field.
 */
class EmojiPickerContent(
    @JvmField val fragment: EmojiPickerFragment,
    @JvmField val variant: Int,
) : dl.m_2(3), cl.l_2 {

    override fun I(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                itemContent(o as LazyItemScope, o1 as h5.m_2, (o2 as Number).toInt())
                return Unit
            }
            1 -> {
                itemContent(o as LazyItemScope, o1 as h5.m_2, (o2 as Number).toInt())
                return Unit
            }
            else -> {
                // Decoration of the search field: rounded background, search icon, placeholder and the inner text field
                @Suppress("UNCHECKED_CAST")
                val innerTextField = o as Function2<Any?, Any?, Any?>
                val composer = o1 as h5.m_2
                val changed = (o2 as Number).toInt()
                // If bits 0xe of changed are all clear, 4 or 2 is added depending on
                // h(innerTextField). The skip test below and the flags passed to innerTextField
                // both read this bit.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as h5.y_2).h(innerTextField)) 4 else 2) else changed
                // When dirty masked by 0x5b is 18 and B() returns true, U() is called and the
                // whole decoration is left out.
                if ((dirty and 0x5b) == 18 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    h5.z_2.a
                    val modifierCompanion = s5.n_2.c
                    val fieldModifier = androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.layout.d_2.f(
                            androidx.compose.ui.draw.a_2.b(
                                androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                                x4.h_2.b(22f)
                            ),
                            44f
                        ),
                        h6.v_2.w(R.color.wash_4, composer),
                        x5.j0_2.a
                    )
                    EmojiPickerFragment.Companion
                    val fragment = this.fragment
                    // The start and end padding is 18 while search is visible and 0 otherwise. Top
                    // and bottom stay 0.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.v(
                        fieldModifier,
                        if (fragment.isSearchVisible()) 18f else 0f,
                        0.0f,
                        if (fragment.isSearchVisible()) 18f else 0f,
                        0.0f,
                        10
                    )
                    val searchVisible = fragment.isSearchVisible()
                    val topStart = s5.a_2.y
                    // The outer box alignment depends on search visibility. The inner text box
                    // further down always uses topStart.
                    val boxAlignment = if (searchVisible) topStart else s5.a_2.z
                    val composerImpl = composer as h5.y_2
                    composerImpl.a0(733328855)
                    val boxPolicy = p4.s_2.c(boxAlignment, false, composer)
                    composerImpl.a0(-1323940314)
                    val boxHash = pd.c_2.y1(composer)
                    val boxLocalMap = composerImpl.o()
                    val constructor = m6.l_2.b
                    val boxMaterializer = androidx.compose.ui.layout.a_2.o(paddedModifier)
                    // This is computed once and reused for the row and inner box checks. Each
                    // failing check calls W1() before d0().
                    val hasApplier = composerImpl.a is h5.e_2
                    if (!hasApplier) {
                        pd.c_2.W1()
                    }
                    composerImpl.d0()
                    // When M is true, the node is built with n(constructor); otherwise n0() is
                    // called. The same three steps repeat for the row and the inner box.
                    if (composerImpl.M) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = m6.l_2.f
                    pd.c_2.i3(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = m6.l_2.e
                    pd.c_2.i3(composer, boxLocalMap, setLocalMap)
                    val setCompositeKeyHash = m6.l_2.i
                    // The hash setter runs only when M is true or E() differs from the hash read
                    // above. An unchanged hash is not written again.
                    if (composerImpl.M || composerImpl.E() != boxHash) {
                        unnamed.a_2.u(boxHash, composerImpl, boxHash, setCompositeKeyHash)
                    }
                    boxMaterializer.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
                    // The opening calls for the box, row and inner box nest in this order. The
                    // three y calls and the final t(false) below follow the same nesting, so
                    // adding a layout here means changing both sides.
                    composerImpl.a0(2058660585)
                    val centerVertically = s5.a_2.F
                    composerImpl.a0(693286680)
                    val rowPolicy = p4.a1_2.a(p4.l_2.a, centerVertically, composer)
                    composerImpl.a0(-1323940314)
                    val rowHash = pd.c_2.y1(composer)
                    val rowLocalMap = composerImpl.o()
                    val rowMaterializer = androidx.compose.ui.layout.a_2.o(modifierCompanion)
                    if (!hasApplier) {
                        pd.c_2.W1()
                    }
                    composerImpl.d0()
                    if (composerImpl.M) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    pd.c_2.i3(composer, rowPolicy, setMeasurePolicy)
                    pd.c_2.i3(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.M || composerImpl.E() != rowHash) {
                        unnamed.a_2.u(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                    }
                    rowMaterializer.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
                    composerImpl.a0(2058660585)
                    val searchIcon = h6.v_2.m0(R.drawable.search, composer)
                    val tint = h6.v_2.w(R.color.text, composer)
                    // From API 29 the filter comes from x5.l_2.a with mode 5. Older versions build
                    // a PorterDuffColorFilter from the converted tint and the same mode.
                    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) x5.l_2.a.a(tint, 5)
                    else PorterDuffColorFilter(
                        androidx.compose.ui.graphics.a_2.s(tint),
                        androidx.compose.ui.graphics.a_2.u(5)
                    )
                    val colorFilter = x5.t_2(filter)
                    // The search icon is drawn with a size of 16 and tinted with colorFilter. The
                    // element after it adds a 6 gap before the text box.
                    androidx.compose.foundation.a_2.c(
                        searchIcon, null, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 16f),
                        null, null, 0.0f, colorFilter, composer, 440, 56
                    )
                    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifierCompanion, 6f), composer, 6)
                    composerImpl.a0(733328855)
                    val textBoxPolicy = p4.s_2.c(topStart, false, composer)
                    composerImpl.a0(-1323940314)
                    val textBoxHash = pd.c_2.y1(composer)
                    val textBoxLocalMap = composerImpl.o()
                    val textBoxMaterializer = androidx.compose.ui.layout.a_2.o(modifierCompanion)
                    if (!hasApplier) {
                        pd.c_2.W1()
                    }
                    composerImpl.d0()
                    if (composerImpl.M) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    pd.c_2.i3(composer, textBoxPolicy, setMeasurePolicy)
                    pd.c_2.i3(composer, textBoxLocalMap, setLocalMap)
                    if (composerImpl.M || composerImpl.E() != textBoxHash) {
                        unnamed.a_2.u(textBoxHash, composerImpl, textBoxHash, setCompositeKeyHash)
                    }
                    textBoxMaterializer.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
                    composerImpl.a0(2058660585)
                    composerImpl.a0(-1778499328)
                    // Placeholder while the query is empty
                    if (fragment.currentSearchQuery().length == 0) {
                        val placeholder = h6.v_2.y0(R.string.search_emoji, composer)
                        val placeholderStyle = u6.f0_2(
                            h6.v_2.w(R.color.text, composer), 0L, null, null, 0L, null, 0L, null, null,
                            16777214
                        )
                        b5.w7_2.b(
                            placeholder, null, 0L, mf.a_2.c2(14), null, z6.d0_2.G, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, placeholderStyle, composer, 199680, 0, 65494
                        )
                    }
                    composerImpl.t(false)
                    composerImpl.a0(-657392711)
                    // The field is invoked only while search is visible. It receives only the bits
                    // 0xe of dirty.
                    if (fragment.isSearchVisible()) {
                        innerTextField.invoke(composer, dirty and 0xe)
                    }
                    unnamed.a_2.y(composerImpl, false, false, true, false)
                    unnamed.a_2.y(composerImpl, false, false, true, false)
                    unnamed.a_2.y(composerImpl, false, false, true, false)
                    composerImpl.t(false)
                }
                return Unit
            }
        }
    }

    /**
     * Variant 0 renders the header column. Any other variant renders the top section followed by
     * an 18 gap, and renders nothing while search is visible.
     */
    fun itemContent(scope: LazyItemScope, composer: h5.m_2, changed: Int) {
        val modifierCompanion = s5.n_2.c
        when (variant) {
            0 -> {
                // Sticky header with the title and the reactions row
                if ((changed and 0x51) == 16) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                h5.z_2.a
                val start = s5.a_2.I
                val fragment = this.fragment
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-483455358)
                val columnPolicy = p4.y_2.a(p4.l_2.c, start, composerImpl)
                composerImpl.a0(-1323940314)
                val columnHash = pd.c_2.y1(composerImpl)
                val columnLocalMap = composerImpl.o()
                val constructor = m6.l_2.b
                val columnMaterializer = androidx.compose.ui.layout.a_2.o(modifierCompanion)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, columnPolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, columnLocalMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != columnHash) {
                    unnamed.a_2.u(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                }
                unnamed.a_2.w(0, columnMaterializer, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifierCompanion, d2.w1_2.g), composerImpl, 6)
                // The title is sized 14 and comes before the reactions details text, followed by a
                // 16 gap.
                fragment.sectionHeader(h6.v_2.y0(R.string.react, composerImpl), 14, composerImpl, 560, 0)
                fragment.getVisibleReactionsListDetailsText(composerImpl, 8)
                unnamed.a_2.C(modifierCompanion, 16f, composerImpl, 6, false)
                unnamed.a_2.x(composerImpl, true, false, false)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                h5.z_2.a
                EmojiPickerFragment.Companion
                val fragment = this.fragment
                // While search is visible, this item emits nothing at all, not even the 18 gap.
                if (!fragment.isSearchVisible()) {
                    fragment.topSection(composer, 8)
                    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 18f), composer, 6)
                }
                return
            }
        }
    }
}
