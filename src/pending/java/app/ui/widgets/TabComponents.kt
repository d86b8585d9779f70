/*
 * Provides two composable functions that take explicit change masks (changed) and default masks
 * (changed1). TabWithText records which of its nine arguments changed and resolves defaults. It
 * wraps text and its last argument into a content lambda and passes the rest to TabWithContent.
 * TabWithContent does the same for its eight arguments, builds button colors and a zero elevation,
 * and calls vh.b_2.c. When v() returns a scope, each function stores a restart object there
 * holding the values it resolved.
 */
package app.ui.widgets

import ai.zalvilix.wire.R

object TabComponents {
    /**
     * Passed with 0 to androidx.compose.foundation.layout.d_2.h when TabWithContent builds its
     * button modifier.
     */
    @JvmField
    val tabPadding: Float = 12f

    /**
     * Default for indicatorColor in TabWithText and for selectionIndicator in TabWithContent, used
     * when changed1 flags that argument.
     */
    @JvmField
    val tabSize: x4.g_2 = x4.h_2.b(24)

    @JvmStatic
    fun TabWithText(
        text: String,
        onClick: Function0<Unit>,
        modifier: s5.q_2?,
        textColor: Long,
        selectedTextColor: Long,
        indicatorColor: x5.p0_2?,
        colors: l4.v_2?,
        padding: p4.t0_2?,
        shape: z6.d0_2?,
        composer: h5.m_2,
        changed: Int,
        changed1: Int
    ) {
        var textColor = textColor
        var selectedTextColor = selectedTextColor
        val composerImpl = composer as h5.y_2
        composerImpl.b0(350469364)
        // dirty gives each argument a 3-bit slot, from 0xe for text up to 0xe000000 for shape. A
        // bit in changed1 (1 for text, 2 for onClick, up to 0x100 for shape) marks a defaulted
        // argument and writes 6 into its slot, for example 0x30 for onClick. Otherwise a slot left
        // at zero in changed gets 4 when the f, h or e call on the argument returns true, and 2
        // when it returns false, for example 32 or 16 for onClick.
        var dirty: Int
        if ((changed1 and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.f(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed1 and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
        }
        val modifierDefault = changed1 and 4
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
        }
        // The two color slots have no 6 case: when the slot in changed is zero and the color is
        // flagged as defaulted, the code writes 2 (1024 here) without calling e.
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if ((changed1 and 8) == 0 && composerImpl.e(textColor)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if ((changed1 and 0x10) == 0 && composerImpl.e(selectedTextColor)) 16384 else 8192)
        }
        val shapeDefault = changed1 and 0x20
        var currentShape = indicatorColor
        if (shapeDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composerImpl.f(indicatorColor)) 131072 else 65536)
        }
        val borderDefault = changed1 and 0x40
        var currentBorder = colors
        if (borderDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composerImpl.f(colors)) 1048576 else 524288)
        }
        val paddingDefault = changed1 and 0x80
        if (paddingDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composerImpl.f(padding)) 8388608 else 4194304)
        }
        val weightDefault = changed1 and 0x100
        if (weightDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composerImpl.f(shape)) 67108864 else 33554432)
        }
        val currentModifier: s5.q_2?
        val currentWeight: z6.d0_2?
        val currentPadding: p4.t0_2?
        // Skip when none of the parameters changed
        if ((0xb6db6db and dirty) == 38347922 && composerImpl.B()) {
            composerImpl.U()
            currentModifier = modifier
            currentWeight = shape
            currentPadding = padding
        } else {
            composerImpl.W()
            // With bit 0 of changed set and A() false, the arguments are kept as passed, even
            // where changed1 flags a default; only the slots of the flagged colors are cleared.
            if ((changed and 1) != 0 && !composerImpl.A()) {
                composerImpl.U()
                if ((changed1 and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if ((changed1 and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                currentModifier = modifier
                currentPadding = padding
                currentWeight = shape
            } else {
                // Otherwise each flagged argument takes its default: modifier becomes s5.n_2.c,
                // the colors come from h6.v_2.w with color resources, indicatorColor becomes
                // tabSize, colors becomes null, padding becomes p4.t0_2 with 16 horizontal and 6
                // vertical, and shape becomes z6.d0_2.G. The slots of defaulted colors are zeroed.
                currentModifier = if (modifierDefault != 0) s5.n_2.c else modifier
                if ((changed1 and 8) != 0) {
                    textColor = h6.v_2.w(R.color.white, composerImpl)
                    dirty = dirty and 0x1c00.inv()
                }
                if ((changed1 and 0x10) != 0) {
                    selectedTextColor = h6.v_2.w(R.color.wire_red, composerImpl)
                    dirty = dirty and 0xe000.inv()
                }
                if (shapeDefault != 0) {
                    currentShape = tabSize
                }
                if (borderDefault != 0) {
                    currentBorder = null
                }
                currentPadding = if (paddingDefault != 0) {
                    val horizontal = 16f
                    val vertical = 6f
                    p4.t0_2(horizontal, vertical, horizontal, vertical)
                } else {
                    padding
                }
                currentWeight = if (weightDefault != 0) z6.d0_2.G else shape
            }
            composerImpl.u()
            // text and currentWeight reach TabWithContent only inside this lambda; they are not
            // passed to it in any other way.
            val contentLambda = t1.f_2.h1(composerImpl, -1307463729, c.e_2(text, 21, currentWeight))
            // Shifting right by 3 moves each slot down one place, matching the argument order:
            // onClick's 0x70 becomes TabWithContent's 0xe, and textColor's 0x1c00 becomes its
            // 0x380. The content slot gets 0xc00000, the value 6 used for defaulted arguments.
            // changed1 is 0, so no argument downstream is treated as defaulted.
            val shifted = dirty shr 3
            TabWithContent(
                onClick,
                currentModifier,
                textColor,
                selectedTextColor,
                currentShape,
                currentBorder,
                currentPadding,
                contentLambda,
                composerImpl,
                (shifted and 0xe) or 0xc00000 or (shifted and 0x70) or (shifted and 0x380) or
                    (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or
                    (shifted and 0x380000),
                0
            )
        }
        // The restart object receives the resolved values, including any defaults filled in above,
        // together with the original changed and changed1.
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = TabWithTextRestart(
                text,
                onClick,
                currentModifier,
                textColor,
                selectedTextColor,
                currentShape,
                currentBorder,
                currentPadding,
                currentWeight,
                changed,
                changed1
            )
        }
    }

    @JvmStatic
    fun TabWithContent(
        onClick: Function0<Unit>,
        modifier: s5.q_2?,
        selectedContentColor: Long,
        unselectedContentColor: Long,
        selectionIndicator: x5.p0_2?,
        animDuration: l4.v_2?,
        interactionSource: p4.t0_2?,
        content: cl.l_2,
        composer: h5.m_2,
        changed: Int,
        changed1: Int
    ) {
        var selectedContentColor = selectedContentColor
        var unselectedContentColor = unselectedContentColor
        val composerImpl = composer as h5.y_2
        composerImpl.b0(1105592419)
        // Slots follow the same scheme as in TabWithText, laid out for eight arguments: 0xe for
        // onClick through 0x1c00000 for content, with changed1 bits 1 to 0x80.
        var dirty: Int
        if ((changed1 and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.h(onClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = changed1 and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if ((changed1 and 4) == 0 && composerImpl.e(selectedContentColor)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if ((changed1 and 8) == 0 && composerImpl.e(unselectedContentColor)) 2048 else 1024)
        }
        val shapeDefault = changed1 and 0x10
        var currentShape = selectionIndicator
        if (shapeDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.f(selectionIndicator)) 16384 else 8192)
        }
        val borderDefault = changed1 and 0x20
        var currentBorder = animDuration
        if (borderDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composerImpl.f(animDuration)) 131072 else 65536)
        }
        val paddingDefault = changed1 and 0x40
        if (paddingDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composerImpl.f(interactionSource)) 1048576 else 524288)
        }
        if ((changed1 and 0x80) != 0) {
            dirty = dirty or 12582912
        } else if ((0x1c00000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.h(content)) 8388608 else 4194304)
        }
        val currentModifier: s5.q_2?
        val currentPadding: p4.t0_2?
        // Skip when none of the parameters changed
        if ((0x16db6db and dirty) == 4793490 && composerImpl.B()) {
            composerImpl.U()
            currentModifier = modifier
            currentPadding = interactionSource
        } else {
            composerImpl.W()
            val companion = s5.n_2.c
            // The same two paths as in TabWithText; there is no shape argument to default here.
            if ((changed and 1) != 0 && !composerImpl.A()) {
                composerImpl.U()
                if ((changed1 and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                currentModifier = modifier
                currentBorder = animDuration
                currentPadding = interactionSource
                if ((changed1 and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                currentModifier = if (modifierDefault != 0) companion else modifier
                if ((changed1 and 4) != 0) {
                    selectedContentColor = h6.v_2.w(R.color.white, composerImpl)
                    dirty = dirty and 0x380.inv()
                }
                if ((changed1 and 8) != 0) {
                    unselectedContentColor = h6.v_2.w(R.color.wire_red, composerImpl)
                    dirty = dirty and 0x1c00.inv()
                }
                if (shapeDefault != 0) {
                    currentShape = tabSize
                }
                currentBorder = if (borderDefault != 0) null else animDuration
                currentPadding = if (paddingDefault != 0) {
                    val horizontal = 16f
                    val vertical = 6f
                    p4.t0_2(horizontal, vertical, horizontal, vertical)
                } else {
                    interactionSource
                }
            }
            composerImpl.u()
            val buttonModifier = androidx.compose.foundation.layout.d_2.h(companion, tabPadding, 0.0f, 2).o(currentModifier)
            // The flags pass this function's unselectedContentColor slot (0x1c00, shifted right 9)
            // as the first slot, 0xe, and selectedContentColor's slot (0x380, shifted right 3) as
            // 0x70, following the argument order.
            val buttonColors = b5.z_2.a(
                unselectedContentColor,
                selectedContentColor,
                0L,
                0L,
                composerImpl,
                ((dirty shr 9) and 0xe) or ((dirty shr 3) and 0x70),
                12
            )
            composerImpl.a0(-2141050702)
            val zero = 0f
            val elevation = b5.z_2.b(zero, zero, zero, zero, zero, composerImpl, 0)
            composerImpl.t(false)
            val body = t1.f_2.h1(composerImpl, 1402013299, x.c_2(content, 2))
            // Slots are realigned to the argument positions of vh.b_2.c. onClick stays at 0xe.
            // currentShape's 0xe000 and currentBorder's 0x70000 each move up one slot, to 0x70000
            // and 0x380000, as the sixth and seventh arguments. currentPadding's 0x380000 moves up
            // two slots, to 0xe000000, as the ninth. body gets 6 in the tenth slot, as 0x30000000.
            val shifted = dirty shl 3
            vh.b_2.c(
                onClick,
                buttonModifier,
                false,
                null,
                elevation,
                currentShape,
                currentBorder,
                buttonColors,
                currentPadding,
                body,
                composerImpl,
                (dirty and 0xe) or 0x30000000 or (shifted and 0x70000) or (shifted and 0x380000) or
                    (0xe000000 and (dirty shl 6)),
                12
            )
        }
        // The colors stored here are the locals, which may have been replaced by their defaults
        // above.
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = TabWithContentRestart(
                onClick,
                currentModifier,
                selectedContentColor,
                unselectedContentColor,
                currentShape,
                currentBorder,
                currentPadding,
                content,
                changed,
                changed1
            )
        }
    }
}
