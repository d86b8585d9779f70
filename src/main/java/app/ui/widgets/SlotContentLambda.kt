/*
 * A three-argument slot function whose mode picks its body, and every call returns Unit. Modes 0
 * to 3 only skip their group when allowed, mode 4 calls the passed inner text field, and any
 * higher mode draws DefaultAvatar.Content. The companion keeps one shared instance for each mode
 * from 0 to 5.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Used to describe the content of a slot.
 */
class SlotContentLambda(val mode: Int) : Function3<Any?, Any?, Any?, Any> {
    companion object {
        @JvmField
        val ICON_SLOT = SlotContentLambda(0)

        @JvmField
        val DIVIDER_SLOT = SlotContentLambda(1)

        @JvmField
        val SPACING_SLOT = SlotContentLambda(2)

        // An empty slot, serving a placeholder purpose.
        @JvmField
        val EMPTY = SlotContentLambda(3)

        @JvmField
        val TEXT_FIELD_SLOT = SlotContentLambda(4)

        @JvmField
        val AVATAR_SLOT = SlotContentLambda(5)
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        when (mode) {
            0, 1, 2, 3 -> {
                drawContent(o as RowScope, o1 as Composer, (o2 as Number).toInt())
                return Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = o as (Any?, Any?) -> Any?
                val composer = o1 as Composer
                var changed = (o2 as Number).toInt()
                // With bits 0xe clear the caller gave no change state for the lambda, so 4 is
                // added if the composer reports it changed, and 2 otherwise.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                // Skips only when bits 16 and 2 are set and bits 1, 8 and 64 are clear; e.g.
                // changed 16 with an unchanged lambda becomes 18 and skips.
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    innerTextField(composer, changed and 0xe)
                }
                return Unit
            }
            else -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // 0x51 covers bits 1, 16 and 64, and the group is skipped only when bit 16 alone
                // of those is set and the composer is skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DefaultAvatar.Content(composer, 0)
                }
                return Unit
            }
        }
    }

    /**
     * Empty slot content; only skips its group when nothing changed.
     */
    fun drawContent(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
    }
}
