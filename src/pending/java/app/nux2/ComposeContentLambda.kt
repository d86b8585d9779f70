/*
 * Callable that takes a composer and changed flags and emits the captured content in a way chosen
 * by variant. Variants 0 to 2 hand content to another function with bit 0 of changedBits set.
 * Every other variant runs one shared sequence: it may skip, then opens groups, builds a measure
 * policy, creates or reuses a node, and sets policy, locals and key hash. It then runs the
 * materializer, calls content and ends the groups. These variants differ only in modifier, policy
 * inputs and the flags passed on.
 */
package app.nux2

import app.ui2.ContentRow
import shared.Outlines
import kotlin.jvm.functions.Function2

class ComposeContentLambda(
    private val content: cl.l_2,
    private val changedBits: Int,
    private val variant: Int,
) : dl.m_2(2), Function2<h5.m_2, Int, Unit> {

    override fun invoke(p1: h5.m_2, p2: Int) {
        render(p1, p2)
    }

    fun render(composer: h5.m_2, changed: Int) {
        val scope = p4.a0_2.a
        val alignment = s5.a_2.H
        val modifier = s5.n_2.c
        when (variant) {
            // changedBits or 1 sets bit 0 before S2, so changedBits 6 becomes 7. Variants 0, 1 and
            // 2 differ only in which function receives content.
            0 -> dl.k_2.A(content, composer, t1.f_2.S2(changedBits or 1))
            1 -> ContentRow(content, composer, t1.f_2.S2(changedBits or 1))
            2 -> t1.f_2.K(content, composer, t1.f_2.S2(changedBits or 1))
            3 -> {
                // Nothing changed and the composer may skip this group.
                if ((changed and 0xb) == 2) {
                    // Masking with 0xb keeps bits 0, 1 and 3. Changed 2 or 6 gives 2 and may skip,
                    // while changed 3 or 10 gives 3 or 10 and always renders. On skip, U() runs
                    // and render returns without emitting anything.
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                h5.z_2.a
                val sizedModifier = androidx.compose.foundation.layout.d_2.c(modifier)
                val arrangement = p4.l_2.b
                val verticalAlignment = s5.a_2.F
                // Bits 10 to 12 of changedBits are kept and 0x1b6 is always added, so changedBits
                // 0x400 gives 0x5b6 and changedBits 0 gives 0x1b6.
                val contentFlags = (changedBits and 0x1c00) or 0x1b6
                val composerImpl = composer as h5.y_2
                // Row-like layout node holding the content.
                composerImpl.a0(693286680)
                // Only this branch builds its policy from arrangement and verticalAlignment.
                val measurePolicy = p4.a1_2.a(arrangement, verticalAlignment, composer)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composer)
                val locals = composerImpl.o()
                val factory = m6.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.o(sizedModifier)
                // The 0x70 bits shifted left by 9 land between 0x2000 and 0xE000, outside 0x1c00.
                // So nodeFlags is always 6, and the flag argument at materializer.I is (6 shr 3)
                // and 0x70, which is 0; the same holds in every branch.
                val nodeFlags = ((((contentFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                // M chooses between creating the node through factory and the n0 path, and the
                // same flag forces the key hash update below.
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composer, locals, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                // The key hash is written only for a new node (M) or when E() no longer matches
                // the value read before the node was started.
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    Outlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                materializer.I(Outlines.wrapComposer(composer, "composer", composer), composer, (nodeFlags shr 3) and 0x70)
                composerImpl.a0(2058660585)
                // Content gets p4.c1_2.a with flags ((contentFlags shr 6) and 0x70) or 6, so
                // contentFlags 0x1b6 gives 6 and 0x5b6 gives 0x16.
                content.I(p4.c1_2.a, composer, ((contentFlags shr 6) and 0x70) or 6)
                Outlines.endGroups(composerImpl, false, true, false, false)
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                h5.z_2.a
                val sizedModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                // Bits 0 to 2 of changedBits move to bits 9 to 11, and only bits 10 and 11 survive
                // the mask before 6 is added. So changedBits 2 gives 0x406 and changedBits 1 gives
                // 6.
                val contentFlags = ((changedBits shl 9) and 0x1c00) or 6
                val composerImpl = composer as h5.y_2
                // Column-like layout node holding the content.
                composerImpl.a0(-483455358)
                // Variant 4 and the last branch build the policy from p4.l_2.c and alignment, and
                // they pass scope, not p4.c1_2.a, to content.
                val measurePolicy = p4.y_2.a(p4.l_2.c, alignment, composer)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composer)
                val locals = composerImpl.o()
                val factory = m6.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.o(sizedModifier)
                val nodeFlags = ((((contentFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composer, locals, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    Outlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                materializer.I(Outlines.wrapComposer(composer, "composer", composer), composer, (nodeFlags shr 3) and 0x70)
                composerImpl.a0(2058660585)
                content.I(scope, composer, ((contentFlags shr 6) and 0x70) or 6)
                Outlines.endGroups(composerImpl, false, true, false, false)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                h5.z_2.a
                // Same as variant 4 but without the added 6. changedBits 2 gives 0x400, so content
                // receives 0x16, and changedBits 0 gives 0, so content receives 6.
                val contentFlags = (changedBits shl 9) and 0x1c00
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-483455358)
                val measurePolicy = p4.y_2.a(p4.l_2.c, alignment, composer)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composer)
                val locals = composerImpl.o()
                val factory = m6.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                val nodeFlags = ((((contentFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composer, locals, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    Outlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                materializer.I(Outlines.wrapComposer(composer, "composer", composer), composer, (nodeFlags shr 3) and 0x70)
                composerImpl.a0(2058660585)
                content.I(scope, composer, ((contentFlags shr 6) and 0x70) or 6)
                Outlines.endGroups(composerImpl, false, true, false, false)
            }
        }
    }
}
