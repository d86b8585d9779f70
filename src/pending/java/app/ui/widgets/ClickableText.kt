/*
 * Composes an ActionButton whose content shows text with an optional icon, resolving theme
 * defaults for any argument whose defaults bit is set. ClickableText turns each argument into
 * change bits, then either skips when nothing changed or resolves defaults between startDefaults
 * and endDefaults. It then builds the modifier, elevation and content lambda and hands the
 * repacked bits to ActionButton. The resolved values and the original masks are kept in a
 * restarter on the restart scope. When no colors are given, defaultColors supplies them, choosing
 * black and white by theme.
 */
package app.ui.widgets

import buttons.ActionButtonKt
import app.commenteditor.ComposeUtils
import foundation.BorderStroke
import graphics.Color
import graphics.Shape
import icons.IconSource
import layout.PaddingValues
import material.ButtonColors
import material.ButtonDefaults
import material.ContentColors
import runtime.ComposeTracing
import runtime.Composer
import runtime.ComposerImpl
import text.TextStyle
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import theme.ThemeLocals
import ui.Modifier2
import ui.ModifierCompanion

/**
 * Equals AppButtonDefaults.contentPadding, the last expression of the block; buttonHeight is read
 * first and its value is dropped.
 */
@JvmField
val defaultContentPadding: PaddingValues = run {
    AppButtonDefaults.buttonHeight
    AppButtonDefaults.contentPadding
}

/**
 * Argument i, from text as 0 to minHeight as 12, owns bit 1 shl i of defaults and a three-bit
 * slot. Slots 0 to 9 sit in changed and dirty at bits 3i+1 to 3i+3; padding, shape and minHeight
 * have slots in changed1 and dirty1 at bits 1 to 9. A slot becomes 2 for a value the composer has
 * seen, 4 for a new one and 6 for most defaulted arguments; a slot the caller filled is kept as
 * given.
 */
fun ClickableText(
    text: String,
    onClick: () -> Any?,
    modifier: Modifier2?,
    isEnabled: Boolean,
    isSubscribed: Boolean,
    icon: IconSource?,
    contentColor: Color?,
    textStyle: TextStyle?,
    colors: ButtonColors?,
    border: BorderStroke?,
    padding: PaddingValues?,
    shape: Shape?,
    minHeight: Float,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var currentEnabled = isEnabled
    var currentSubscribed = isSubscribed
    var currentMinHeight = minHeight
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1347975293)
    // Change bits per parameter, in the layout the composer expects.
    var dirty: Int
    // Example: with defaults 0 and changed 0, the same text as last time gives dirty 2 and a
    // different text gives 4; defaults bit 1 forces 6 without asking the composer.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    // Stays the passed modifier here even when defaulted; the companion is substituted in the
    // defaults block below.
    var currentModifier: Modifier2?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        currentModifier = modifier
    } else if ((changed and 0x380) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    } else {
        currentModifier = modifier
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(isEnabled)) 2048 else 1024)
    }
    val subscribedDefault = defaults and 0x10
    if (subscribedDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changed(isSubscribed)) 16384 else 8192)
    }
    val iconDefault = defaults and 0x20
    // An explicit icon is never compared, and only a defaulted icon marks its slot, which is why
    // the skip test below also requires iconDefault.
    if (iconDefault != 0) {
        dirty = dirty or 0x10000
    }
    // Content color, text style and colors are compared only when not defaulted; a defaulted one
    // reads as unchanged here, and its slot is cleared to 0 once the theme value is resolved.
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.changed(contentColor)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.changed(textStyle)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if ((defaults and 0x100) == 0 && composerImpl.changed(colors)) 67108864 else 33554432)
    }
    val borderDefault = defaults and 0x200
    if (borderDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(border)) 536870912 else 268435456)
    }
    val paddingDefault = defaults and 0x400
    val paddingDirty: Int
    if (paddingDefault != 0) {
        paddingDirty = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        paddingDirty = changed1 or (if (composerImpl.changed(padding)) 4 else 2)
    } else {
        paddingDirty = changed1
    }
    var dirty1 = if ((changed1 and 0x70) == 0) {
        paddingDirty or (if ((defaults and 0x800) == 0 && composerImpl.changed(shape)) 32 else 16)
    } else {
        paddingDirty
    }
    val minHeightDefault = defaults and 0x1000
    if (minHeightDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(minHeight)) 256 else 128)
    }
    // The skip branch needs a defaulted icon and bit 0 of both changed and changed1 clear. Every
    // masked dirty slot must have its low bit set and its top bit clear (2 or 6, matched against
    // 0x12492492), dirty1's three slots must match 146 the same way, and the composer must allow
    // skipping; the arguments then pass through untouched.
    val currentIcon: IconSource?
    val currentContentColor: Color?
    val currentTextStyle: TextStyle?
    val currentColors: ButtonColors?
    val currentPadding: PaddingValues?
    val currentBorder: BorderStroke?
    val currentShape: Shape?
    if (iconDefault == 32 && (0x5b6db6db and dirty) == 306783378 && (dirty1 and 0x2db) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        currentIcon = icon
        currentContentColor = contentColor
        currentTextStyle = textStyle
        currentColors = colors
        currentPadding = padding
        currentBorder = border
        currentShape = shape
    } else {
        composerImpl.startDefaults()
        // When bit 0 of changed is set and defaults are still valid, the defaults group is skipped
        // and the passed values are kept as resolved, but the slots of theme-backed defaults are
        // cleared as in the branch below.
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0xe000000.inv()
            }
            if ((defaults and 0x800) != 0) {
                dirty1 = dirty1 and 0x70.inv()
            }
            currentIcon = icon
            currentContentColor = contentColor
            currentTextStyle = textStyle
            currentColors = colors
            currentBorder = border
            currentPadding = padding
            currentShape = shape
        } else {
            // Otherwise each defaulted argument is replaced: modifier by the companion, enabled by
            // true, subscribed by false, icon and border by null, padding by defaultContentPadding
            // and minHeight by 48. Content color, text style, shape and colors come from locals or
            // the theme, so their slots are cleared: the caller's bits cannot describe them.
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            if (subscribedDefault != 0) {
                currentSubscribed = false
            }
            if (iconDefault != 0) {
                currentIcon = null
            } else {
                currentIcon = icon
            }
            if ((defaults and 0x40) != 0) {
                currentContentColor = composerImpl.consume(ContentColors.localContentColor) as Color?
                dirty = dirty and 0x380000.inv()
            } else {
                currentContentColor = contentColor
            }
            if ((defaults and 0x80) != 0) {
                ComposeTracing.marker
                composerImpl.consume(ThemeLocals.localTypography)
                currentTextStyle = AppTypography.button
                dirty = dirty and 0x1c00000.inv()
            } else {
                currentTextStyle = textStyle
            }
            if ((defaults and 0x100) != 0) {
                currentColors = defaultColors(composerImpl)
                dirty = dirty and 0xe000000.inv()
            } else {
                currentColors = colors
            }
            if (borderDefault != 0) {
                currentBorder = null
            } else {
                currentBorder = border
            }
            if (paddingDefault != 0) {
                currentPadding = defaultContentPadding
            } else {
                currentPadding = padding
            }
            if ((defaults and 0x800) != 0) {
                ComposeTracing.marker
                currentShape = (composerImpl.consume(ThemeLocals.localShapes) as AppShapes).button
                dirty1 = dirty1 and 0x70.inv()
            } else {
                currentShape = shape
            }
            if (minHeightDefault != 0) {
                currentMinHeight = 48f
            }
        }
        composerImpl.endDefaults()
        ComposeTracing.marker
        // currentMinHeight reaches the modifier here; it is 48 when bit 0x1000 of defaults was
        // set.
        val sizedModifier = androidx.compose.foundation.layout.d_2.h(currentModifier, currentMinHeight, 0.0f, 2)
        val elevation = ButtonDefaults.elevation(0, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 30)
        // The content lambda captures the resolved icon, content color, subscribed flag, text and
        // style, not the raw arguments.
        val content = ComposeUtils.composableLambda(
            composerImpl,
            -257788819,
            ClickableTextContent(currentIcon, currentContentColor, currentSubscribed, text, currentTextStyle)
        )
        // Repacks slots into ActionButton's argument order: onClick moves from dirty bits 4-6 to
        // 1-3, enabled from 10-12 to 7-9, colors from 25-27 to 22-24 and border from 28-30 to
        // 19-21. Shape moves from dirty1 bits 4-6 to 16-18 and padding from 1-3 to 25-27, while
        // 0x30000000 puts 6 in the content slot. The final 8 marks the null fourth argument as
        // defaulted.
        val shifted = dirty shr 3
        ActionButtonKt.ActionButton(
            onClick, sizedModifier, currentEnabled, null, elevation, currentShape, currentBorder, currentColors,
            currentPadding, content, composerImpl,
            ((dirty shr 9) and 0x380000) or
                ((shifted and 0xe) or 0x30000000 or (shifted and 0x380) or ((dirty1 shl 12) and 0x70000)) or
                (shifted and 0x1c00000) or
                ((dirty1 shl 24) and 0xe000000),
            8
        )
    }
    // When a scope is returned, it keeps a restarter holding the resolved values with the original
    // changed, changed1 and defaults.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        val restarter = ClickableTextRestarter(
            text, onClick, currentModifier, currentEnabled, currentSubscribed, currentIcon, currentContentColor,
            currentTextStyle, currentColors, currentBorder, currentPadding, currentShape, currentMinHeight,
            changed, changed1, defaults
        )
        scope.block = restarter
    }
}

/**
 * In dark theme the colors put white first and black second, and the reverse otherwise; each also
 * gets the theme's disabled color and the second color again. Each branch has its own group key,
 * so a theme switch swaps groups instead of reusing the other branch's slots.
 */
fun defaultColors(composer: Composer?): ButtonColors {
    val composerImpl = composer as ComposerImpl
    composerImpl.startReplaceableGroup(-15385254)
    ComposeTracing.marker
    composerImpl.startReplaceableGroup(895445065)
    // The theme is dark when the first check is true; localDarkTheme is read only if that check is
    // false.
    val darkTheme = androidx.compose.foundation.a_2.r(composerImpl) ||
        (composerImpl.consume(ThemeLocals.localDarkTheme) as Boolean)
    composerImpl.end(false)
    val buttonColors: ButtonColors
    if (darkTheme) {
        composerImpl.startReplaceableGroup(895445148)
        ButtonDefaults.contentPadding
        val white = Color.White
        val black = Color.Black
        buttonColors = ButtonDefaults.colors(
            white, black, (composerImpl.consume(ThemeLocals.localColors) as AppColors).disabled, black,
            composerImpl, 3126, 0
        )
        composerImpl.end(false)
    } else {
        composerImpl.startReplaceableGroup(895445401)
        ButtonDefaults.contentPadding
        val black = Color.Black
        val white = Color.White
        buttonColors = ButtonDefaults.colors(
            black, white, (composerImpl.consume(ThemeLocals.localColors) as AppColors).disabled, white,
            composerImpl, 3126, 0
        )
        composerImpl.end(false)
    }
    composerImpl.end(false)
    return buttonColors
}
