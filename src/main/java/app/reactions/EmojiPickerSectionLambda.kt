/*
 * Implements a four-argument composable lambda whose fields mean different things per variant. In
 * variant 0, captured is the list of emoji groups, content is the fragment and changedFlags is
 * forwarded to emojiGroup. In variant 1, captured is the wrapped Function4 and content is the
 * Function2 handed to it. In variant 2, captured is the Navigator and content is the screen body.
 * The casts in invoke happen only when the lambda runs, so wrongly typed constructor arguments
 * fail then, not at construction.
 */
package app.reactions

import ai.zalvilix.wire.social.EmojiPickerFragment
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compat.composeIn
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.currentComposer
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/**
 * Variant 0 renders one emoji group per index, and 1 forwards to the captured Function4. The
 * Navigator constructor sets variant 2, which wraps content in the navigator's "transition"
 * saveable state (Voyager's screen transition).
 */
class EmojiPickerSectionLambda : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField val variant: Int
    @JvmField val captured: Any?
    @JvmField val changedFlags: Int
    @JvmField val content: Any?

    constructor(host: Navigator, changedFlags: Int, content: Function4<Any?, Any?, Any?, Any?, Any?>) : super(4) {
        variant = 2
        captured = host
        this.changedFlags = changedFlags
        this.content = content
    }

    /**
     * The parameter order differs from the field order: content comes second and changedFlags
     * third.
     */
    constructor(captured: Any?, content: Any?, changedFlags: Int, variant: Int) : super(4) {
        this.variant = variant
        this.captured = captured
        this.content = content
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Bits 1–3 (mask 0xe) hold the scope's state and bits 4–6 (mask 0x70) the index's.
                // An empty slot is filled with 4 or 32 when the value changed, or 2 or 16 when it
                // is the same.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                val dirtyWithIndex = if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
                // Skipping needs 146 = 2 + 16 + 128 under mask 0x2db: scope same, index same, bit
                // 7 set and bits 0, 3, 6 and 9 clear. Changed 128 with both unchanged gives 146
                // and skips; changed 0 gives 18 and composes.
                if ((dirtyWithIndex and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // An index outside the captured list throws IndexOutOfBoundsException. Each
                    // rendered group is followed by a 20 dp spacer.
                    val group = (captured as List<*>)[index] as List<*>
                    (content as EmojiPickerFragment).emojiGroup(group, changedFlags, composer, 520)
                    composer.composeIn { Spacer(Modifier.height(20.dp)) }
                }
                return Unit
            }
            1 -> {
                val suffixKey = p1 as String
                val function = p2 as Function2<*, *, *>
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(suffixKey)) 4 else 2)
                }
                // The lambda skips only when changed & 0x28b is 130. Otherwise the Function4
                // receives the key's bits, a fixed 0x30 and changedFlags shifted into bits 7–9;
                // for example, changedFlags 16 becomes 128.
                if ((changed and 0x28b) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                        suffixKey, content as Function2<*, *, *>, composer,
                        changed and 0xe or 0x30 or (changedFlags shl 3 and 0x380)
                    )
                }
                return Unit
            }
            else -> {
                val scope = p1 as AnimatedContentScope
                val screen = p2 as Screen
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // Content runs inside the navigator's saveable state, keyed by "transition" and
                // the screen, and receives the stored changedFlags rather than p4.
                composer.composeIn {
                    (captured as Navigator).saveableState("transition", screen) {
                        (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(scope, screen, currentComposer, this.changedFlags)
                    }
                }
                return Unit
            }
        }
    }
}
