package app.ui

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.LayoutFunctions
import androidx.compose.foundation.layout.SizeFunctions
import androidx.compose.ui.layout.LayoutMaterializers
import apptheme.AppColors
import apptheme.AppTypography
import apptheme.ThemeLocals
import app.executor.ApiClient
import colors.ColorValue
import unnamed.ComposeHelpers
import composesteps.ComposeSteps
import composition.ComposeSupport
import icons.IconBlock
import indication.IndicationLocals
import layoutext.LayoutExtensions
import app.ui.content.AppText
import material.ContentColors
import modifiers.Alignments
import modifiers.Modifier2
import modifiers.ModifierCompanion
import painting.IconPainter
import resources.ResourceResolver
import ripple.RippleFactory
import app.main.RouteLambda
import rowcolumn.Arrangements
import rowcolumn.BoxPolicies
import rowcolumn.PaddingSpec
import rowcolumn.RowPolicies
import rowcolumn.RowScopeImpl
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeStatics
import runtime.NodeApplier
import runtime.ProvidedLocal
import uinode.NodeSetters

object WidgetSections {

    const val sectionPadding = 12f

    /**
     * Section with an icon after the title. Defaults bits 4, 8 and 0x10 mark modifier,
     * contentModifier and tint as defaulted; each bit's position is the parameter's index.
     */
    fun titledIconSection(
        title: String,
        icon: IconPainter,
        modifier: Modifier2?,
        contentModifier: Modifier2?,
        tint: Long,
        composer: ComposeContext?,
        changed: Int,
        defaults: Int,
    ) {
        val context = composer as ComposeContextImpl
        context.startRestart(888199973)
        val emptyModifier = ModifierCompanion.instance
        val sectionModifier = if (defaults and 4 != 0) emptyModifier else modifier
        val iconModifier = if (defaults and 8 != 0) emptyModifier else contentModifier
        var color = tint
        val dirty: Int
        if (defaults and 0x10 != 0) {
            // Default tint is the current content color
            color = (context.readLocal(ContentColors.localKey) as ColorValue).value
            // The tint now comes from the composition instead of the caller, so its change slot
            // (bits 13 to 15) is cleared.
            dirty = changed and 0xe000.inv()
        } else {
            dirty = changed
        }
        ComposeStatics.marker
        contentSection(
            title,
            sectionModifier,
            ComposeSupport.composableLambda(context, 2103533015, IconBlock(iconModifier, icon, color, 1)),
            context,
            (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70),
            0,
        )
        val scope = context.endRestart()
        if (scope != null) {
            // Only register a restart block when a scope comes back; it reruns with the resolved
            // modifiers and tint plus the original flags.
            scope.block = SectionRestartLambda(title, icon, sectionModifier, iconModifier, color, changed, defaults, 0)
        }
    }

    fun contentSection(
        title: String,
        modifier: Modifier2?,
        content: Function2<*, *, *>,
        composer: ComposeContext?,
        changed: Int,
        defaults: Int,
    ) {
        val context = composer as ComposeContextImpl
        context.startRestart(-285357395)
        // Collect change flags for each parameter
        var dirty = if (defaults and 1 != 0) {
            changed or 6
        } else if (changed and 0xe == 0) {
            (if (context.changedObject(title)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefaulted = defaults and 2
        var sectionModifier = modifier
        if (modifierDefaulted != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x70 == 0) {
            dirty = dirty or (if (context.changedObject(modifier)) 32 else 16)
        }
        if (defaults and 4 != 0) {
            dirty = dirty or 0x180
        } else if (changed and 0x380 == 0) {
            dirty = dirty or (if (context.changedInstance(content)) 256 else 128)
        }
        // 0x2db keeps bit 0 and the low and high bit of each of the three slots, and 146 is 2 in
        // every slot. So any slot holding 4, or bit 0 set, makes the body run.
        if (dirty and 0x2db == 146 && context.canSkipGroup()) {
            context.skipGroup()
        } else {
            val emptyModifier = ModifierCompanion.instance
            // The default modifier is applied only when the body actually runs.
            if (modifierDefaulted != 0) {
                sectionModifier = emptyModifier
            }
            ComposeStatics.marker
            val verticalAlign = Alignments.rowVertical
            val paddedModifier = LayoutFunctions.padding(sectionModifier, sectionPadding)

            // Row holding the title and the content
            context.startReplaceable(693286680)
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlign, context)
            context.startReplaceable(-1323940314)
            val keyHash = ComposeHelpers.compositeKeyHash(context)
            val locals = context.currentLocals()
            val factory = NodeSetters.constructor
            val rowContent = LayoutMaterializers.materializerOf(paddedModifier)
            // Nodes are emitted only through a NodeApplier; this result is reused for the box
            // below.
            val hasNodeApplier = context.applier is NodeApplier
            if (!hasNodeApplier) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            context.startReusableNode()
            // A new node is created on first insertion; otherwise the node already at this
            // position is reused.
            if (context.inserting) {
                context.createNode(factory)
            } else {
                context.reuseNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            ComposeHelpers.setProperty(context, rowPolicy, setPolicy)
            val setLocals = NodeSetters.setLocals
            ComposeHelpers.setProperty(context, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insertion or when the stored slot differs.
            if (context.inserting || context.nextSlot() != keyHash) {
                ComposeSteps.updateKeyHash(keyHash, context, keyHash, setKeyHash)
            }
            ComposeSteps.materialize(0, rowContent, ComposeSteps.skippableUpdater(context, "composer", context), context, 2058660585)
            val rowScope = RowScopeImpl.instance
            context.readLocal(ThemeLocals.typography) as AppTypography
            // 0xfffe marks positions 1 to 15 as defaulted, so only the title and the style are
            // taken as given. The title keeps its own change slot.
            AppText.text(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.titleStyle, context, dirty and 0xe, 0, 65534,
            )
            // The filling spacer pushes the 8-wide gap and the box to the row's end.
            LayoutFunctions.spacer(LayoutExtensions.fillRemaining(rowScope, emptyModifier), context, 0)
            LayoutFunctions.spacer(SizeFunctions.width(emptyModifier, 8f), context, 6)

            // Box wrapping the content
            val boxAlign = Alignments.boxAlignment
            context.startReplaceable(733328855)
            val boxPolicy = BoxPolicies.boxPolicy(boxAlign, false, context)
            context.startReplaceable(-1323940314)
            val boxKeyHash = ComposeHelpers.compositeKeyHash(context)
            val boxLocals = context.currentLocals()
            val boxContent = LayoutMaterializers.materializerOf(emptyModifier)
            if (!hasNodeApplier) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            context.startReusableNode()
            if (context.inserting) {
                context.createNode(factory)
            } else {
                context.reuseNode()
            }
            ComposeHelpers.setProperty(context, boxPolicy, setPolicy)
            ComposeHelpers.setProperty(context, boxLocals, setLocals)
            if (context.inserting || context.nextSlot() != boxKeyHash) {
                ComposeSteps.updateKeyHash(boxKeyHash, context, boxKeyHash, setKeyHash)
            }
            ComposeSteps.materialize(0, boxContent, ComposeSteps.skippableUpdater(context, "composer", context), context, 2058660585)
            // Moves the content slot (bits 7 to 9) down to slot 0 for the lambda call.
            ComposeSteps.invokeContent((dirty shr 6) and 0xe, content, context, false, true)
            // These closing calls must stay balanced with the row and box starts above.
            ComposeSteps.endNodes(context, false, false, false, true)
            context.endGroup(false)
            context.endGroup(false)
        }
        val scope = context.endRestart()
        if (scope != null) {
            scope.block = RouteLambda(title, sectionModifier, content, changed, defaults, 16)
        }
    }

    /**
     * When defaults has bit 0 set, the color comes from R.color.text_inverted.
     */
    fun divider(color: Long, composer: ComposeContext?, changed: Int, defaults: Int) {
        val context = composer as ComposeContextImpl
        context.startRestart(274700113)
        var dividerColor = color
        // A defaulted color is reported unchanged, since the passed value gets replaced.
        var dirty = if (changed and 0xe == 0) {
            (if (defaults and 1 == 0 && context.changedLong(dividerColor)) 4 else 2) or changed
        } else {
            changed
        }
        // Masking with 0xb and comparing to 2 means the color slot is unchanged and bit 0 is
        // clear.
        if (dirty and 0xb == 2 && context.canSkipGroup()) {
            context.skipGroup()
        } else {
            context.startDefaults()
            // Bit 0 of changed with unchanged defaults skips the defaults group; a defaulted
            // color's slot is still cleared.
            if (changed and 1 != 0 && !context.defaultsChanged()) {
                context.skipGroup()
                if (defaults and 1 != 0) {
                    dirty = dirty and 0xe.inv()
                }
            } else if (defaults and 1 != 0) {
                dividerColor = ResourceResolver.color(R.color.text_inverted, context)
                dirty = dirty and 0xe.inv()
            }
            context.endDefaults()
            ComposeStatics.marker
            ApiClient.divider(
                0f, 0f, ((dirty shl 3) and 0x70) or 0x186, 8, dividerColor, context,
                LayoutFunctions.paddingDefault(ModifierCompanion.instance, sectionPadding, 0f, 2),
            )
        }
        val scope = context.endRestart()
        if (scope != null) {
            scope.block = DividerRestart(dividerColor, changed, defaults)
        }
    }

    /**
     * Nine parameters, one slot each, run from visible in slot 0 to content in slot 8. Defaults
     * bits 1 and 2 mark visible and onDismiss, and 4 through 0x100 mark backgroundColor through
     * content.
     */
    fun dismissibleDialog(
        visible: Boolean,
        onDismiss: Function0<*>,
        containerColor: Long,
        borderColor: Long,
        shape: PaddingSpec?,
        elevation: Float,
        maxHeight: Float,
        scrollable: Boolean,
        content: Function2<*, *, *>,
        composer: ComposeContext?,
        changed: Int,
        defaults: Int,
    ) {
        val context = composer as ComposeContextImpl
        context.startRestart(-589952471)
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
            (if (context.changedBoolean(visible)) 4 else 2) or changed
        } else {
            changed
        }
        if (defaults and 2 != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x70 == 0) {
            dirty = dirty or (if (context.changedInstance(onDismiss)) 32 else 16)
        }
        // Colors are compared only when not defaulted; a defaulted one reads as unchanged because
        // a theme value replaces it.
        if (changed and 0x380 == 0) {
            dirty = dirty or (if (defaults and 4 == 0 && context.changedLong(backgroundColor)) 256 else 128)
        }
        if (changed and 0x1c00 == 0) {
            dirty = dirty or (if (defaults and 8 == 0 && context.changedLong(outlineColor)) 2048 else 1024)
        }
        val paddingDefaulted = defaults and 0x10
        if (paddingDefaulted != 0) {
            dirty = dirty or 0x6000
        } else if (0xe000 and changed == 0) {
            dirty = dirty or (if (context.changedObject(contentPadding)) 16384 else 8192)
        }
        val elevationDefaulted = defaults and 0x20
        if (elevationDefaulted != 0) {
            dirty = dirty or 0x30000
        } else if (0x70000 and changed == 0) {
            dirty = dirty or (if (context.changedFloat(shadow)) 131072 else 65536)
        }
        val heightDefaulted = defaults and 0x40
        if (heightDefaulted != 0) {
            dirty = dirty or 0x180000
        } else if (changed and 0x380000 == 0) {
            dirty = dirty or (if (context.changedFloat(heightLimit)) 1048576 else 524288)
        }
        val scrollDefaulted = defaults and 0x80
        if (scrollDefaulted != 0) {
            dirty = dirty or 0xc00000
        } else if (changed and 0x1c00000 == 0) {
            dirty = dirty or (if (context.changedBoolean(scrolls)) 8388608 else 4194304)
        }
        if (defaults and 0x100 != 0) {
            // 100663296 is 0x6000000, which is value 6 in slot 8.
            dirty = dirty or 100663296
        } else if (0xe000000 and changed == 0) {
            dirty = dirty or (if (context.changedInstance(content)) 67108864 else 33554432)
        }
        // Same test over nine slots: 38347922 is 0x2492492, which is value 2 in every slot.
        if (dirty and 0xb6db6db == 38347922 && context.canSkipGroup()) {
            context.skipGroup()
        } else {
            context.startDefaults()
            if (changed and 1 != 0 && !context.defaultsChanged()) {
                context.skipGroup()
            } else {
                // Defaults are the surface color, a text_inverted border, 8 elevation, a 216
                // height limit and no scrolling.
                if (defaults and 4 != 0) {
                    ComposeStatics.marker
                    backgroundColor = (context.readLocal(ThemeLocals.colors) as AppColors).surface
                }
                if (defaults and 8 != 0) {
                    outlineColor = ResourceResolver.color(R.color.text_inverted, context)
                }
                if (paddingDefaulted != 0) {
                    contentPadding = LayoutFunctions.paddingValues(0f, 8f, 1)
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
            ComposeStatics.marker
            // A ripple in the theme's ripple color is provided as the indication for everything
            // inside the dialog.
            val ripple = RippleFactory.create(false, 0f, (context.readLocal(ThemeLocals.colors) as AppColors).ripple, context, 0, 3)
            ComposeSupport.provideLocals(
                arrayOf<ProvidedLocal>(IndicationLocals.local.provides(ripple)),
                ComposeSupport.composableLambda(
                    context, 17137385,
                    DialogContent(heightLimit, visible, onDismiss, contentPadding, backgroundColor, outlineColor, shadow, scrolls, content),
                ),
                context,
                56,
            )
        }
        val scope = context.endRestart()
        if (scope != null) {
            // Restarts rerun with the values resolved above and the original flags.
            scope.block = DialogRestart(
                visible, onDismiss, backgroundColor, outlineColor, contentPadding, shadow, heightLimit, scrolls, content,
                changed, defaults,
            )
        }
    }
}
