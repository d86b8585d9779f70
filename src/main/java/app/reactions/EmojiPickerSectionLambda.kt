package app.reactions

import ai.zalvilix.wire.social.EmojiPickerFragment
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Variant 0 renders one emoji group per index, and 1 forwards to the captured cl.m_2. The bc.c_2
 * constructor sets variant 2, which wraps content in a "transition" call.
 */
class EmojiPickerSectionLambda : dl.m_2, cl.m_2 {
    @JvmField val variant: Int
    @JvmField val captured: Any?
    @JvmField val changedFlags: Int
    @JvmField val content: Any?

    constructor(host: bc.c_2, changedFlags: Int, content: cl.m_2) : super(4) {
        variant = 2
        captured = host
        this.changedFlags = changedFlags
        this.content = content
    }

    constructor(captured: Any?, content: Any?, changedFlags: Int, variant: Int) : super(4) {
        this.variant = variant
        this.captured = captured
        this.content = content
        this.changedFlags = changedFlags
    }

    override fun e0(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as h5.m_2
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                } else {
                    changed
                }
                // The index adds 32 or 16 when bits 0x70 are clear. The skip test needs 146 = 128
                // + 16 + 2, which means the 2 and 16 branches plus bit 128 from changed.
                val dirtyWithIndex = if ((changed and 0x70) == 0) dirty or (if ((composer as h5.y_2).d(index)) 32 else 16) else dirty
                if ((dirtyWithIndex and 0x2db) == 146 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    h5.z_2.a
                    // captured must be a list of lists. An index outside it throws.
                    val group = (captured as List<*>)[index] as List<*>
                    (content as EmojiPickerFragment).emojiGroup(group, changedFlags, composer, 520)
                    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(s5.n_2.c, 20f), composer, 6)
                }
                return Unit
            }
            1 -> {
                val suffixKey = p1 as String
                val function = p2 as Function2<*, *, *>
                val composer = p3 as h5.m_2
                var changed = (p4 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as h5.y_2).f(suffixKey)) 4 else 2)
                }
                if ((changed and 0x28b) == 130 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    (captured as cl.m_2).e0(
                        suffixKey, content as Function2<*, *, *>, composer,
                        changed and 0xe or 0x30 or (changedFlags shl 3 and 0x380)
                    )
                }
                return Unit
            }
            else -> {
                val scope = p1 as j4.k_2
                val screen = p2 as zb.a_2
                val composer = p3 as h5.m_2
                (p4 as Number).toInt()
                (captured as bc.c_2).d(
                    "transition", screen,
                    t1.f_2.h1(composer, -760138968, b5.a0_2(content as cl.m_2, scope, screen, this.changedFlags, 11)),
                    composer, 0x11c6 or (changedFlags shl 9 and 0x1c00), 0
                )
                return Unit
            }
        }
    }
}
