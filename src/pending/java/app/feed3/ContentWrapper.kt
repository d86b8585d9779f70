/*
 * Adapts a content lambda into a two-argument callable: invoke casts its arguments and runs
 * render, which switches on variant to wrap content in one of many containers or pass it straight
 * through. Most branches first run the same early-return check on changedFlags. Branches without
 * that check forward changed, with its lowest bit set, to another composable. Variants 5 and 19
 * build a nested ContentWrapper with variant 4 or 18, so their rendering continues through those
 * branches. Elsewhere, changed is shifted and masked per branch to hand the content its own slice
 * of flags.
 */
package app.feed3

import app.colors.ColorResolver
import app.containers.ContainerComposables
import app.locals.FlagLocals
import app.outlines.ComposerOutlines
import app.panels.PanelComposables
import app.render.ComposableRenderer
import app.ui3.CommentComposables

/**
 * Wraps a composable content lambda for one of several layouts, chosen by [variant].
 */
class ContentWrapper(
    @JvmField val content: Function2<Any?, Any?, Any?>,
    @JvmField val changed: Int,
    @JvmField val variant: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * changedFlags only drives the skip check, while changed, fixed at construction, supplies
     * every forwarded flag value. The check passes when bits 0, 1 and 3 together equal 0b010:
     * changedFlags 2 or 6 qualify, 3 does not.
     */
    fun render(composer: h5.m_2, changedFlags: Int) {
        when (variant) {
            // Branches of this form pass changed with bit 0 set, so changed 4 becomes 5 and
            // changed 5 stays 5.
            0 -> FeedContainers.feedContainer(content, composer, t1.f_2.S2(changed or 1))
            1 -> PanelComposables.panel(content, composer, t1.f_2.S2(changed or 1))
            2 -> ComposableRenderer.renderContent(content, composer, t1.f_2.S2(changed or 1))
            3 -> {
                // Nothing changed and the composer may skip: leave the group as it is
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // Keeps bits 1 to 3 of changed, moved up to bits 4 to 6, and sets bit 3. For
                // example, changed 5 gives 40 and 0x70 = 32, then 32 or 8 = 40.
                t1.f_2.u(
                    arrayOf<h5.z1_2>(b5.l0_2.a.b(ColorResolver.contentColor(composer))),
                    content,
                    composer,
                    ((changed shl 3) and 0x70) or 8
                )
            }
            4 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val size = b5.f2_2.a
                val modifier = androidx.compose.foundation.layout.d_2.a(s5.n_2.c, size, size)
                val alignment = s5.a_2.z
                val impl = composer as h5.y_2
                // content is called after these opening calls and before t(false) and endGroups,
                // and that order is kept throughout this branch.
                impl.a0(733328855)
                val measurePolicy = p4.s_2.c(alignment, false, composer)
                impl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composer)
                val locals = impl.o()
                val factory = m6.l_2.b
                val materialized = androidx.compose.ui.layout.a_2.o(modifier)
                // Emits a layout node that hosts the content
                if (impl.a !is h5.e_2) {
                    // When impl.a is not an h5.e_2, this branch calls W1 and then throws
                    // NullPointerException, so everything after it requires that type.
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                impl.d0()
                // impl.M picks between n(factory) and n0(), and the same flag also forces the
                // keyHash update below.
                if (impl.M) {
                    impl.n(factory)
                } else {
                    impl.n0()
                }
                pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composer, locals, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                // setKeyHash runs only when impl.M is true or impl.E() differs from keyHash, so an
                // unchanged key is not reapplied.
                if (impl.M || impl.E() != keyHash) {
                    ComposerOutlines.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                materialized.I(ComposerOutlines.skippableUpdater(composer, "composer", composer), composer, 0)
                impl.a0(2058660585)
                // Hands content bits 22 to 24 of changed; for example, changed 0x400000 gives 2.
                content(composer, (changed shr 21) and 0xe)
                impl.t(false)
                ComposerOutlines.endGroups(impl, true, false, false)
            }
            5 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val typography = (composer as h5.y_2).l(b5.z7_2.b) as b5.y7_2
                // Wraps content in a variant 4 ContentWrapper, so content ends up inside the sized
                // layout node built by that branch, with typography.k as the first argument.
                b5.w7_2.a(typography.k, t1.f_2.h1(composer, -1567914264, ContentWrapper(content, changed, 4)), composer, 48)
            }
            6 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // Passes bits 10 to 12 of changed to commentsContainer; for example, changed 0x400
                // becomes 2.
                CommentComposables.commentsContainer(content, composer, (changed shr 9) and 0xe)
            }
            // Variants 6 and 7 both reach commentsContainer, but 7 skips the early-return check
            // and forwards changed with bit 0 set instead of shifting it.
            7 -> CommentComposables.commentsContainer(content, composer, t1.f_2.S2(changed or 1))
            8 -> b5.h5_2.e(content, composer, t1.f_2.S2(changed or 1))
            9 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val typography = (composer as h5.y_2).l(b5.z7_2.b) as b5.y7_2
                // Passes bits 13 to 15 of changed, placed at bits 4 to 6; for example, changed
                // 0x2000 gives 16.
                b5.w7_2.a(
                    u6.f0_2.b(16744447, 0L, 0L, 0L, 0L, null, null, typography.k, null, null, f7.l_2(3), null),
                    content,
                    composer,
                    (changed shr 9) and 0x70
                )
            }
            10 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // The branches from 10 to 18 that call content directly differ only in shift. A
                // shift of 3, 6 or 12 selects bits 4–6, 7–9 or 13–15, and no shift selects bits
                // 1–3. For example, changed 0x10 in variant 10 gives 2.
                content(composer, (changed shr 3) and 0xe)
            }
            11 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                content(composer, (changed shr 6) and 0xe)
            }
            12 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                content(composer, (changed shr 3) and 0xe)
            }
            13 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                content(composer, (changed shr 3) and 0xe)
            }
            14 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                content(composer, changed and 0xe)
            }
            15 -> ContainerComposables.container(content, composer, t1.f_2.S2(changed or 1))
            16 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                content(composer, (changed shr 12) and 0xe)
            }
            17 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                content(composer, (changed shr 3) and 0xe)
            }
            18 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // Variant 19 reaches this branch through its nested wrapper, so content receives
                // bits 1 to 3 of changed.
                content(composer, changed and 0xe)
            }
            19 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // Supplies FlagLocals.LocalFlag as true while the nested variant 18 wrapper runs
                // content.
                t1.f_2.u(
                    arrayOf<h5.z1_2>(FlagLocals.LocalFlag.b(true)),
                    t1.f_2.h1(composer, -1969771590, ContentWrapper(content, changed, 18)),
                    composer,
                    56
                )
            }
            else -> FlagLocals.flagContent(content, composer, t1.f_2.S2(changed or 1))
        }
    }

    /**
     * p1 must be an h5.m_2 and p2 a Number; any other types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as h5.m_2, (p2 as Number).toInt())
        return Unit
    }
}
