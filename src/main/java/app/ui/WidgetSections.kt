/*
 * Draws reusable Compose pieces: a padded row with a title and trailing content, a variant whose
 * content is a tinted icon, an inset divider, and a wrapper that provides the theme ripple around
 * dialog content. Every entry point opens a restart group and registers a rerun lambda when it
 * closes. contentSection, divider and dismissibleDialog also fold per-parameter change bits into a
 * dirty mask and skip when all read unchanged. Each parameter owns three bits from bit 1 up: 2
 * means unchanged, 4 changed and 6 fixed, while bit 0 marks a rerun.
 */
package app.ui

import ai.zalvilix.wire.R
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.compat.composeIn
import app.compat.composeValue
import app.ui.content.AppText
import app.ui.theme.AppTextStyles as AppTypography
import app.ui.theme.ThemeLocals

object WidgetSections {

    /**
     * Padding in dp around each section and at both ends of the divider.
     */
    const val sectionPadding = 12f

    @JvmStatic
    fun titledIconSection(
        title: String,
        icon: Painter,
        modifier: Modifier?,
        contentModifier: Modifier?,
        tint: Long,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) {
        val context = composer!!.startRestartGroup(888199973)
        val emptyModifier = Modifier
        // Bits 4, 8 and 0x10 of defaults mark modifier, contentModifier and tint as omitted by the
        // caller.
        val sectionModifier = if (defaults and 4 != 0) emptyModifier else modifier
        val iconModifier = if (defaults and 8 != 0) emptyModifier else contentModifier
        var color = tint
        val dirty: Int
        if (defaults and 0x10 != 0) {
            // Default tint is the current content color
            color = context.composeValue { LocalContentColor.current }.value.toLong()
            // The resolved tint is not the caller's value, so the tint slot's change bits are
            // cleared to zero, which reads as unknown rather than unchanged.
            dirty = changed and 0xe000.inv()
        } else {
            dirty = changed
        }
        contentSection(
            title,
            sectionModifier,
            composableLambda(context, 2103533015, true, iconBlock(iconModifier, icon, color)),
            context,
            (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70),
            0,
        )
        val scope = context.endRestartGroup()
        if (scope != null) {
            // The runtime calls this lambda, built from the resolved modifiers and tint plus the
            // original flags, when only this group must recompose.
            scope.updateScope(DialogLambda(title, icon, sectionModifier, iconModifier, color, changed, defaults, 0) as (Composer, Int) -> Unit)
        }
    }

    @JvmStatic
    fun contentSection(
        title: String,
        modifier: Modifier?,
        content: Function2<*, *, *>,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) {
        val context = composer!!.startRestartGroup(-285357395)
        // Collect change flags for each parameter
        var dirty = if (defaults and 1 != 0) {
            changed or 6
        } else if (changed and 0xe == 0) {
            (if (context.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefaulted = defaults and 2
        var sectionModifier = modifier
        if (modifierDefaulted != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x70 == 0) {
            dirty = dirty or (if (context.changed(modifier)) 32 else 16)
        }
        if (defaults and 4 != 0) {
            dirty = dirty or 0x180
        } else if (changed and 0x380 == 0) {
            // Content is compared by instance, not by equality.
            dirty = dirty or (if (context.changedInstance(content)) 256 else 128)
        }
        // Mask 0x2db keeps bit 0 and bits 1 and 3 of each of the three slots. 146 holds only when
        // every slot has its 2 bit set and the other masked bits are clear, so the previous output
        // stands.
        if (dirty and 0x2db == 146 && context.skipping) {
            context.skipToGroupEnd()
        } else {
            val emptyModifier = Modifier
            if (modifierDefaulted != 0) {
                sectionModifier = emptyModifier
            }
            // A null modifier falls back to the empty Modifier before the 12 dp padding.
            val paddedModifier = (sectionModifier ?: Modifier).padding(sectionPadding.dp)

            // Row holding the title and the content
            context.composeIn { Row(paddedModifier, verticalAlignment = Alignment.CenterVertically) {
            ThemeLocals.typography.current
            AppText.text(title, style = AppTypography.titleMedium)
            // The weighted spacer takes the spare width, so the content sits at the row's end
            // after the fixed 8 dp gap.
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))

            // Box wrapping the content
            Box {
            (content as Function2<Composer, Int, Any?>).invoke(currentComposer, (dirty shr 6) and 0xe)
            }
            } }
        }
        val scope = context.endRestartGroup()
        if (scope != null) {
            // The or 1 sets bit 0, which makes the skip test above fail on the rerun.
            scope.updateScope { c, _ -> contentSection(title, sectionModifier, content, c, updateChangedFlags(changed or 1), defaults) }
        }
    }

    @JvmStatic
    fun divider(color: Long, composer: Composer?, changed: Int, defaults: Int) {
        val context = composer!!.startRestartGroup(274700113)
        var dividerColor = color
        // A defaulted color always reads as unchanged, since the value passed in is not the one
        // drawn.
        var dirty = if (changed and 0xe == 0) {
            (if (defaults and 1 == 0 && context.changed(dividerColor)) 4 else 2) or changed
        } else {
            changed
        }
        // Mask 0xb takes bit 0 and bits 1 and 3 of the color slot; 2 means the color is unchanged
        // and no rerun is forced.
        if (dirty and 0xb == 2 && context.skipping) {
            context.skipToGroupEnd()
        } else {
            context.startDefaults()
            // On a rerun whose defaults are still valid, the defaults group is skipped and the
            // color passed in is kept instead of being read from resources again.
            if (changed and 1 != 0 && !context.defaultsInvalid) {
                context.skipToGroupEnd()
                if (defaults and 1 != 0) {
                    dirty = dirty and 0xe.inv()
                }
            } else if (defaults and 1 != 0) {
                // The color is kept as a packed Long, turned back into a Color when drawn, and
                // handed to the restart lambda below.
                dividerColor = context.composeValue { colorResource(R.color.text_inverted) }.value.toLong()
                dirty = dirty and 0xe.inv()
            }
            context.endDefaults()
            context.composeIn { Divider(
                Modifier.padding(horizontal = sectionPadding.dp), Color(dividerColor.toULong()),
            ) }
        }
        val scope = context.endRestartGroup()
        if (scope != null) {
            scope.updateScope(IndicatorLambda(dividerColor, changed, defaults) as (Composer, Int) -> Unit)
        }
    }

    @JvmStatic
    fun dismissibleDialog(
        visible: Boolean,
        onDismiss: Function0<*>,
        containerColor: Long,
        borderColor: Long,
        shape: PaddingValues?,
        elevation: Float,
        maxHeight: Float,
        scrollable: Boolean,
        content: Function2<*, *, *>,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) {
        val context = composer!!.startRestartGroup(-589952471)
        var backgroundColor = containerColor
        var outlineColor = borderColor
        var contentPadding = shape
        var shadow = elevation
        var heightLimit = maxHeight
        var scrolls = scrollable
        // Collect change flags for each parameter
        var dirty = if (defaults and 1 != 0) {
            changed or 6
        } else if (changed and 0xe == 0) {
            (if (context.changed(visible)) 4 else 2) or changed
        } else {
            changed
        }
        if (defaults and 2 != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x70 == 0) {
            dirty = dirty or (if (context.changedInstance(onDismiss)) 32 else 16)
        }
        if (changed and 0x380 == 0) {
            // Colors are compared only when supplied; a defaulted color is flagged unchanged.
            dirty = dirty or (if (defaults and 4 == 0 && context.changed(backgroundColor)) 256 else 128)
        }
        if (changed and 0x1c00 == 0) {
            dirty = dirty or (if (defaults and 8 == 0 && context.changed(outlineColor)) 2048 else 1024)
        }
        val paddingDefaulted = defaults and 0x10
        if (paddingDefaulted != 0) {
            dirty = dirty or 0x6000
        } else if (0xe000 and changed == 0) {
            dirty = dirty or (if (context.changed(contentPadding)) 16384 else 8192)
        }
        val elevationDefaulted = defaults and 0x20
        if (elevationDefaulted != 0) {
            dirty = dirty or 0x30000
        } else if (0x70000 and changed == 0) {
            dirty = dirty or (if (context.changed(shadow)) 131072 else 65536)
        }
        val heightDefaulted = defaults and 0x40
        if (heightDefaulted != 0) {
            dirty = dirty or 0x180000
        } else if (changed and 0x380000 == 0) {
            dirty = dirty or (if (context.changed(heightLimit)) 1048576 else 524288)
        }
        val scrollDefaulted = defaults and 0x80
        if (scrollDefaulted != 0) {
            dirty = dirty or 0xc00000
        } else if (changed and 0x1c00000 == 0) {
            dirty = dirty or (if (context.changed(scrolls)) 8388608 else 4194304)
        }
        if (defaults and 0x100 != 0) {
            dirty = dirty or 100663296
        } else if (0xe000000 and changed == 0) {
            dirty = dirty or (if (context.changedInstance(content)) 67108864 else 33554432)
        }
        // Mask 0xb6db6db applies contentSection's per-slot test to all nine slots; 38347922 equals
        // 0x2492492, which is the 2 bit in every slot.
        if (dirty and 0xb6db6db == 38347922 && context.skipping) {
            context.skipToGroupEnd()
        } else {
            context.startDefaults()
            if (changed and 1 != 0 && !context.defaultsInvalid) {
                context.skipToGroupEnd()
            } else {
                // Omitted arguments resolve to the theme surface color, the text_inverted
                // resource, vertical padding of 8 dp for shape, elevation 8, maxHeight 216 and no
                // scrolling.
                if (defaults and 4 != 0) {
                    backgroundColor = context.composeValue { ThemeLocals.colors.current }.surface.value.toLong()
                }
                if (defaults and 8 != 0) {
                    outlineColor = context.composeValue { colorResource(R.color.text_inverted) }.value.toLong()
                }
                if (paddingDefaulted != 0) {
                    contentPadding = PaddingValues(vertical = 8f.dp)
                }
                if (elevationDefaulted != 0) {
                    shadow = 8f
                }
                if (heightDefaulted != 0) {
                    heightLimit = 216f
                }
                if (scrollDefaulted != 0) {
                    scrolls = false
                }
            }
            context.endDefaults()
            // The theme's ripple color becomes LocalIndication, so clickable content inside uses
            // that ripple unless it sets its own.
            val ripple = context.composeValue { ripple(color = ThemeLocals.colors.current.ripple) }
            context.composeIn { CompositionLocalProvider(
                LocalIndication provides ripple,
                content = composableLambda(
                    context, 17137385, true,
                    SliderLambda(heightLimit, visible, onDismiss, contentPadding, backgroundColor, outlineColor, shadow, scrolls, content),
                ) as @androidx.compose.runtime.Composable () -> Unit,
            ) }
        }
        val scope = context.endRestartGroup()
        if (scope != null) {
            // The restart lambda receives the resolved argument values along with the caller's
            // original changed and defaults flags.
            scope.updateScope(SwitchLambda(
                visible, onDismiss, backgroundColor, outlineColor, contentPadding, shadow, heightLimit, scrolls, content,
                changed, defaults,
            ) as (Composer, Int) -> Unit)
        }
    }

    /** The section's trailing icon in the given tint. */
    private fun iconBlock(modifier: Modifier?, icon: Painter, tint: Long) = { c: Composer, _: Int ->
        c.composeIn { Icon(icon, null, modifier ?: Modifier, Color(tint.toULong())) }
    }
}
