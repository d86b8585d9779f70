/*
 * Renders one topic card per index from the lazy package's item scope. Each call reads
 * items[index], wraps a vh.b_2.H call in a box with a bottom inset, and gives it an o6_2 content
 * lambda. That lambda carries the click handlers, item, list state, index and item spacing. The
 * four untyped arguments are cast to item scope, index, composer and change mask, and a dirty mask
 * built from them decides whether the whole card is skipped.
 */
package app.feed3

import ai.zalvilix.wire.R

class TopicItemsContent(
    @JvmField val items: List<*>,
    @JvmField val horizontalPadding: Float,
    @JvmField val verticalPadding: Float,
    @JvmField val onTopicClick: r6_2,
    @JvmField val onTopicLongClick: t6_2,
    @JvmField val listState: r2_2,
    @JvmField val itemSpacing: Float
) : dl.m_2(4), cl.m_2 {

    override fun e0(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val itemScope = o as androidx.compose.foundation.lazy.b_2
        val index = (o1 as Number).toInt()
        val composer = o2 as h5.m_2
        val changed = (o3 as Number).toInt()
        // When bits 1–3 of changed are clear, the composer's f(itemScope) fills them with 4 or 2;
        // the index bits 0x70 are filled the same way with 32 or 16 in the test below.
        val dirty = if ((changed and 0xe) == 0) {
            (if ((composer as h5.y_2).f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The card is skipped only when exactly bits 1, 4 and 7 remain after masking with 0x2db
        // and B() returns true. For changed = 0x80 with f and d both false, dirty is 0x80 | 2 | 16
        // = 146.
        if (((if ((changed and 0x70) == 0) dirty or (if ((composer as h5.y_2).d(index)) 32 else 16) else dirty) and 0x2db) == 146
            && (composer as h5.y_2).B()
        ) {
            (composer as h5.y_2).U()
        } else {
            // items must hold an s_2 at index, or the cast throws.
            val item = items[index] as s_2
            val modifierCompanion = s5.n_2.c
            val paddedModifier = androidx.compose.foundation.layout.a_2.t(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion), 8f, 0.0f, 2
            )
            // 16f serves both as the box's bottom padding and as the argument to the shape.
            val inset = 16f
            val boxModifier = androidx.compose.foundation.layout.a_2.v(paddedModifier, 0.0f, 0.0f, 0.0f, inset, 7)
            val composerImpl = composer as h5.y_2
            composerImpl.a0(733328855)
            val measurePolicy = p4.s_2.c(s5.a_2.v, false, composer)
            composerImpl.a0(-1323940314)
            val compositeKeyHash = pd.c_2.y1(composer)
            val localMap = composerImpl.o()
            val factory = m6.l_2.b
            val skippableContent = androidx.compose.ui.layout.a_2.o(boxModifier)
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
            pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
            pd.c_2.i3(composer, localMap, m6.l_2.e)
            val setCompositeKeyHash = m6.l_2.i
            // The key hash is written only when inserting or when E() differs from the hash
            // computed above.
            if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            skippableContent.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
            composerImpl.a0(2058660585)
            val shape = x4.h_2.b(inset)
            val color = h6.v_2.w(R.color.elevated_background, composer)
            // The o6_2 lambda is registered through t1.f_2.h1 under a fixed key, so the handlers,
            // item and index captured on this call reach the card's content.
            vh.b_2.H(
                androidx.compose.foundation.layout.d_2.s(
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion, horizontalPadding),
                    verticalPadding
                ),
                shape, color, 0L, null, 4f,
                t1.f_2.h1(
                    composer, -1202393326,
                    o6_2(onTopicClick, item, onTopicLongClick, listState, index, itemSpacing)
                ),
                composer, 1769472, 24
            )
            // Closes the box with the same false, true, false, false sequence that the wrapper's
            // box loop uses.
            unnamed.a_2.y(composerImpl, false, true, false, false)
        }
        return Unit
    }
}
