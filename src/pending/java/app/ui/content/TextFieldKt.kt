/*
 * Declares padding constants, two composable functions and three small helpers. DecoratedTextField
 * builds flag words for its fifteen parameters and applies defaults. It then caches the visual
 * transformation of the value, derives one of three input states, picks two text colors from the
 * typography or a color transition, and hands all of this to e4_2.b.a together with a lambda built
 * by g7_2. TextFieldAffix applies the same flag scheme to four parameters and runs its content
 * either through w7_2.a with a text style or directly. Both functions register a restart lambda on
 * the scope returned by v(), and the helpers read values with a null fallback.
 */
package app.ui.content

@JvmField
val zeroInsets: Long = h6.v_2.a(0, 0, 0, 0)

@JvmField
val iconPadding: Float = 16f

@JvmField
val textPadding: Float = 12f

@JvmField
val defaultContentPadding: s5.q_2 = androidx.compose.foundation.layout.d_2.a(s5.n_2.c, 48f, 48f)

/**
 * defaultMask has one bit per parameter, from type at bit 0 to supportingText at bit 14. A set bit
 * always fills that parameter's flag slot, but only placeholder, leadingIcon, trailingIcon,
 * singleLine, enabled, isError and supportingText also get a replacement value.
 */
fun DecoratedTextField(
    type: r7_2,
    value: String,
    innerTextField: Function2<Any?, Any?, Any?>,
    visualTransformation: a7.o0_2,
    label: Function2<Any?, Any?, Any?>?,
    placeholder: Function2<Any?, Any?, Any?>?,
    leadingIcon: Function2<Any?, Any?, Any?>?,
    trailingIcon: Function2<Any?, Any?, Any?>?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: o4.l_2,
    contentPadding: p4.t0_2,
    colors: x6_2,
    supportingText: Function2<Any?, Any?, Any?>?,
    composer: h5.m_2?,
    changed: Int,
    changed1: Int,
    defaultMask: Int,
) {
    // These vars exist so that defaulted parameters can be overwritten once the skip test fails.
    var placeholder = placeholder
    var leadingIcon = leadingIcon
    var trailingIcon = trailingIcon
    var singleLine = singleLine
    var enabled = enabled
    var isError = isError
    var supportingText = supportingText
    val composerImpl = composer as h5.y_2
    composerImpl.b0(-712568069)
    var dirty: Int
    // Each parameter owns a three-bit slot starting at bit 1: type uses bits 1 to 3, value uses
    // bits 4 to 6, and so on, with ten slots in dirty and five in dirty1. In slot units, a default
    // writes 3, and an empty slot becomes 2 when the f, g or h check is true or 1 when it is
    // false. A slot that is non-zero in changed is kept; for example, value with f true adds 32.
    if ((defaultMask and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.f(type)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(value)) 32 else 16)
    }
    if ((defaultMask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(innerTextField)) 256 else 128)
    }
    if ((defaultMask and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.f(visualTransformation)) 2048 else 1024)
    }
    if ((defaultMask and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.h(label)) 16384 else 8192)
    }
    // Slot masks of defaulted parameters are also kept in locals, because the same bits later
    // decide which values are replaced.
    val placeholderDefault = defaultMask and 0x20
    if (placeholderDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.h(placeholder)) 131072 else 65536)
    }
    val leadingIconDefault = defaultMask and 0x40
    if (leadingIconDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.h(leadingIcon)) 1048576 else 524288)
    }
    val trailingIconDefault = defaultMask and 0x80
    if (trailingIconDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.h(trailingIcon)) 8388608 else 4194304)
    }
    val singleLineDefault = defaultMask and 0x100
    if (singleLineDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.g(singleLine)) 67108864 else 33554432)
    }
    val enabledDefault = defaultMask and 0x200
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 536870912 else 268435456)
    }
    val isErrorDefault = defaultMask and 0x400
    var dirty1: Int
    // dirty1 restarts the slot numbering at bit 1 with isError, using changed1 as its source.
    if (isErrorDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (composerImpl.g(isError)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if ((defaultMask and 0x800) != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        // From here on the check is written negated, but the mapping is the same: true gives the
        // higher value and false gives the lower.
        dirty1 = dirty1 or (if (!composerImpl.f(interactionSource)) 16 else 32)
    }
    if ((defaultMask and 0x1000) != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (!composerImpl.f(contentPadding)) 128 else 256)
    }
    if ((defaultMask and 0x2000) != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (!composerImpl.f(colors)) 1024 else 2048)
    }
    val supportingTextDefault = defaultMask and 0x4000
    if (supportingTextDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or (if (!composerImpl.h(supportingText)) 8192 else 16384)
    }
    // Skip when no parameter changed since the last composition.
    if ((dirty and 0x5b6db6db) == 306783378 && (0xb6db and dirty1) == 9362 && composerImpl.B()) {
        // U() runs only when every slot in dirty and dirty1 holds 1 or 3, bit 0 of both words is
        // clear, and B() is true. Any slot holding 2, as after a true f, g or h check, sends
        // control to the else branch.
        composerImpl.U()
    } else {
        // Defaults are applied only on this path, so every value used from here on is already
        // defaulted.
        if (placeholderDefault != 0) {
            placeholder = null
        }
        if (leadingIconDefault != 0) {
            leadingIcon = null
        }
        if (trailingIconDefault != 0) {
            trailingIcon = null
        }
        if (singleLineDefault != 0) {
            singleLine = false
        }
        if (enabledDefault != 0) {
            enabled = true
        }
        if (isErrorDefault != 0) {
            isError = false
        }
        if (supportingTextDefault != 0) {
            supportingText = null
        }
        composerImpl.a0(511388516)
        // Because Boolean `or` does not short-circuit, both f calls always run. The transform is
        // recomputed when either input reports a change or E() returns h5.l_2.v; otherwise the
        // value from E() is reused.
        val inputsChanged = composerImpl.f(value) or composerImpl.f(visualTransformation)
        var transformed = composerImpl.E()
        if (inputsChanged || transformed == h5.l_2.v) {
            transformed = visualTransformation.a(u6.e_2(value, null, 6))
            composerImpl.l0(transformed)
        }
        composerImpl.t(false)
        // transformedText is used for its length below and is passed to g7_2.
        val transformedText = (transformed as a7.m0_2).a.v
        val inputState: k2_2
        // When the Boolean from vh.b_2.C0 is true, the state is Focused even for empty text.
        // Otherwise, for example, an empty value yields UnfocusedEmpty.
        if (vh.b_2.C0(interactionSource, composerImpl, dirty1 shr 3 and 0xe).getValue() as Boolean) {
            inputState = k2_2.Focused
        } else if (transformedText.length == 0) {
            inputState = k2_2.UnfocusedEmpty
        } else {
            inputState = k2_2.UnfocusedNotEmpty
        }
        val colorTransition = h7_2(dirty, dirty1, interactionSource, colors, enabled, isError)
        val typographyLocal = z7_2.b
        val typography = composerImpl.l(typographyLocal) as y7_2
        val primaryTextStyle = typography.g
        val primaryStyleColor = primaryTextStyle.c()
        val unspecified = x5.s_2.i
        val primaryUnspecified = x5.s_2.c(primaryStyleColor, unspecified)
        val secondaryTextStyle = typography.l
        // Override the text style colors only when exactly one of the two styles leaves its color unspecified.
        val overrideStyleColor: Boolean
        if (primaryUnspecified && !x5.s_2.c(secondaryTextStyle.c(), unspecified) ||
            !x5.s_2.c(primaryTextStyle.c(), unspecified) && x5.s_2.c(secondaryTextStyle.c(), unspecified)
        ) {
            overrideStyleColor = true
        } else {
            overrideStyleColor = false
        }
        val transitionScope = e4_2.b
        composerImpl.a0(2129141006)
        val secondaryColor = (composerImpl.l(typographyLocal) as y7_2).l.c()
        // Even with the override flag set, a secondary style that has its own color keeps it. Only
        // an unspecified color is taken from colorTransition for the current inputState.
        val firstColor = if (overrideStyleColor && secondaryColor == unspecified) {
            (colorTransition.I(inputState, composerImpl, 0) as x5.s_2).a
        } else {
            secondaryColor
        }
        composerImpl.t(false)
        composerImpl.a0(2129141197)
        val primaryColor = (composerImpl.l(typographyLocal) as y7_2).g.c()
        // The same rule applies to the primary style, so colorTransition.I can be invoked a second
        // time here.
        val secondColor = if (overrideStyleColor && primaryColor == unspecified) {
            (colorTransition.I(inputState, composerImpl, 0) as x5.s_2).a
        } else {
            primaryColor
        }
        composerImpl.t(false)
        // The g7_2 lambda receives every parameter after defaulting, plus both flag words and the
        // override flag.
        val hasLabel = label != null
        transitionScope.a(
            inputState, firstColor, secondColor, colorTransition, hasLabel,
            t1.f_2.h1(
                composerImpl, 341865432,
                g7_2(
                    label, placeholder, transformedText, isError, dirty1, colors, enabled, interactionSource, dirty,
                    leadingIcon, trailingIcon, type, innerTextField, singleLine, contentPadding, overrideStyleColor,
                    supportingText
                )
            ), composerImpl, 1769472
        )
    }
    // This runs after both branches. The restart lambda gets the current, possibly defaulted
    // values together with the original changed, changed1 and defaultMask, not dirty or dirty1.
    val scope = composerImpl.v()
    if (scope != null) {
        // Restart the group with the same arguments on recomposition.
        scope.d = z6_2(
            type, value, innerTextField, visualTransformation, label, placeholder, leadingIcon, trailingIcon,
            singleLine, enabled, isError, interactionSource, contentPadding, colors, supportingText,
            changed, changed1, defaultMask
        )
    }
}

/**
 * This uses the same slot scheme with four slots: color checked with e, textStyle and alpha with
 * f, and content with h. defaultMask bits 1 and 2 make textStyle and alpha null.
 */
fun TextFieldAffix(
    color: Long,
    textStyle: u6.f0_2?,
    alpha: Float?,
    content: Function2<Any?, Any?, Any?>,
    composer: h5.m_2?,
    changed: Int,
    defaultMask: Int,
) {
    var textStyle = textStyle
    var alpha = alpha
    val composerImpl = composer as h5.y_2
    composerImpl.b0(-399493340)
    var dirty: Int
    if ((defaultMask and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.e(color)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val textStyleDefault = defaultMask and 2
    if (textStyleDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(textStyle)) 32 else 16)
    }
    val alphaDefault = defaultMask and 4
    if (alphaDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(alpha)) 256 else 128)
    }
    if ((defaultMask and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 2048 else 1024)
    }
    // 0x16db covers bit 0 and all four slots, and 1170 (0x492) requires every slot to read 1 or 3.
    if ((dirty and 0x16db) == 1170 && composerImpl.B()) {
        composerImpl.U()
    } else {
        if (textStyleDefault != 0) {
            textStyle = null
        }
        if (alphaDefault != 0) {
            alpha = null
        }
        // styledContent wraps color, alpha, content and dirty in i7_2, whichever of the two paths
        // below runs it.
        val styledContent = t1.f_2.h1(composerImpl, 494684590, i7_2(color, alpha, content, dirty))
        if (textStyle != null) {
            composerImpl.a0(-2009952671)
            // `dirty shr 3 and 0xe` moves textStyle's slot into the first slot, then 0x30 is or-ed
            // in; for example, dirty 0x20 gives 0x34.
            w7_2.a(textStyle, styledContent, composerImpl, dirty shr 3 and 0xe or 0x30)
        } else {
            composerImpl.a0(-2009952619)
            styledContent.j(composerImpl, 6)
        }
        composerImpl.t(false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // As in DecoratedTextField, textStyle and alpha are passed after defaulting, alongside the
        // original changed and defaultMask.
        scope.d = k0.m_2(color, textStyle, alpha, content, changed, defaultMask)
    }
}

/**
 * Returns null when h() is not a k6.x_2; otherwise returns whatever its B() gives.
 */
fun k6.q_2.extractValue(): Any? {
    val parentData = h()
    val layoutData = parentData as? k6.x_2
    return layoutData?.B()
}

/**
 * A null placeable yields 0; otherwise this returns its w field.
 */
fun getMaxWidth(placeable: k6.y0_2?): Int {
    return placeable?.w ?: 0
}

/**
 * A null placeable yields 0; otherwise this returns its v field.
 */
fun getMinWidth(placeable: k6.y0_2?): Int {
    return placeable?.v ?: 0
}
