package app.ui.widgets

/**
 * Used to describe the content of a slot.
 */
class SlotContentLambda(val mode: Int) : cl.l_2 {
    /**
     * Each shared instance fixes one mode, 0 through 5, which selects the branch in I.
     */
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

    override fun I(o: Any?, o1: Any?, o2: Any?): Any {
        when (mode) {
            // Modes 0 to 3 all go through drawContent, which emits nothing, so these slots render
            // alike.
            0, 1, 2, 3 -> {
                drawContent(o as p4.b1_2, o1 as h5.m_2, (o2 as Number).toInt())
                return Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = o as (Any?, Any?) -> Any?
                val composer = o1 as h5.m_2
                var changed = (o2 as Number).toInt()
                // If the low bits 0xe are unset, they are filled in: 4 when h() returns true for
                // innerTextField, otherwise 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as h5.y_2).h(innerTextField)) 4 else 2
                }
                // The body is skipped only when the masked bits equal 18 and B() holds. Otherwise
                // only bits 0xe are forwarded.
                if ((changed and 0x5b) == 18 && (composer as h5.y_2).B()) {
                    composer.U()
                } else {
                    innerTextField(composer, changed and 0xe)
                }
                return Unit
            }
            else -> {
                val composer = o1 as h5.m_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as h5.y_2).B()) {
                    composer.U()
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
    fun drawContent(scope: p4.b1_2, composer: h5.m_2, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as h5.y_2
            if (composerImpl.B()) {
                composerImpl.U()
                return
            }
        }
    }
}
