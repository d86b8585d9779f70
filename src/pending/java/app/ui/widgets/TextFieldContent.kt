/*
 * Two composable three-argument lambdas share one class, and the variant set by the constructor
 * decides how the six shared Any? fields are read. Variant 0 composes a row holding the optional
 * leading content and a box. The box's modifier uses a remembered int width converted to dp, and
 * the box composes the inner text field and, while the text is empty, the placeholder in
 * placeholder color and style. Variant 1 remembers a coroutine scope and a ContentInViewModifier
 * keyed on scroll inputs. It returns a modifier chain of focus, content-in-view and scrollable
 * elements.
 */
package app.ui.widgets

import androidx.compose.ui.focus.FocusTargetNode
import compose.ComposeRuntime
import app.commenteditor.ComposeUtils
import foundation.OverscrollEffect
import functions.TriFunction
import gestures.ContentInViewModifier
import gestures.FlingBehavior
import gestures.Orientation
import gestures.ScrollableContainer
import gestures.ScrollableState
import graphics.Color
import interaction.MutableInteractionSource
import lambdas.ArityLambda
import layout.Arrangement
import layout.Boxes
import layout.Rows
import material.ContentColors
import material.DefaultTextFieldColors
import material.TextFieldColors
import material.TextStyles
import nodes.UiNodeOps
import platform.PlatformLocals
import providers.ColorProviders
import runtime.Applier
import runtime.ComposeTracing
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.CompositionScopeHolder
import runtime.Effects
import runtime.MutableIntState
import runtime.ProvidedValue
import runtime.SnapshotIntState
import shared.IndexedLambda
import text.TextStyle
import ui.Alignments
import ui.Modifier2
import ui.ModifierCompanion
import units.Density
import unnamed.ComposeHelpers

/**
 * Variant 0 lays out a text field decoration; variant 1 builds a scrollable modifier.
 */
class TextFieldContent private constructor(
    @JvmField val variant: Int,
    @JvmField val leadingOrState: Any?,
    @JvmField val placeholderOrOrientation: Any?,
    @JvmField val centeredOrReverse: Boolean,
    @JvmField val textOrInteractions: Any?,
    @JvmField val colorsOrFling: Any?,
    @JvmField val styleOrOverscroll: Any?,
    @JvmField val enabled: Boolean
) : ArityLambda(3), TriFunction {

    /**
     * Variant 1 stores state, orientation, reverseDirection, interactionSource, flingBehavior and
     * overscrollEffect in the leadingOrState, placeholderOrOrientation, centeredOrReverse,
     * textOrInteractions, colorsOrFling and styleOrOverscroll fields, in that order.
     */
    constructor(
        overscrollEffect: OverscrollEffect?,
        flingBehavior: FlingBehavior?,
        state: ScrollableState?,
        orientation: Orientation?,
        interactionSource: MutableInteractionSource?,
        reverseDirection: Boolean,
        isEnabled: Boolean
    ) : this(1, state, orientation, reverseDirection, interactionSource, flingBehavior, overscrollEffect, isEnabled)

    /**
     * In variant 0, invoke casts text to String without a null check. It casts colors to
     * DefaultTextFieldColors whenever text is empty, so both must fit those casts.
     */
    constructor(
        centered: Boolean,
        leading: Function2<Any?, Any?, Any?>?,
        text: String?,
        colors: DefaultTextFieldColors?,
        isEnabled: Boolean,
        style: TextStyle?,
        placeholder: Function2<Any?, Any?, Any?>?
    ) : this(0, leading, placeholder, centered, text, colors, style, isEnabled)

    /**
     * p2 is the composer in both variants. Variant 0 takes the inner text field in p1 and the
     * change flags as a Number in p3, and returns Unit; variant 1 ignores p1 and p3 and returns
     * the built modifier.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val companionModifier = ModifierCompanion.INSTANCE
        val emptyModifier: Modifier2 = companionModifier
        // Children get 0 as their change flags, so they receive no change information from here.
        val zero: Int = 0
        // Sentinel a remembered slot holds before anything is stored; it is compared by identity
        // below.
        val empty = ComposerCompanion.Empty
        when (variant) {
            0 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Only the inner text field's slot is computed: 4 when the lambda instance differs
                // from the stored one, 2 when it is the same.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else 2)
                }
                // Skips when bits 0, 3 and 6 are clear, bits 1 and 4 are set and the composer may
                // skip; a new inner text field (slot 4) leaves bit 1 clear, so it always
                // recomposes.
                if ((changed and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    ComposeTracing.marker
                    // centeredOrReverse picks centered arrangement here and center alignment for
                    // the box below; otherwise the row starts at the start and the box at the
                    // top-start.
                    val arrangement = if (centeredOrReverse) Arrangement.center else Arrangement.start
                    val verticalAlignment = Alignments.centerVertically
                    val leading = leadingOrState as Function2<Any?, Any?, Any?>?
                    val text = textOrInteractions as String
                    val colors = colorsOrFling as TextFieldColors
                    val style = styleOrOverscroll as TextStyle?
                    val placeholder = placeholderOrOrientation as Function2<Any?, Any?, Any?>?
                    val composerImpl = composer as ComposerImpl
                    // The row's node is created on first composition (inserting) and reused
                    // afterwards; its measure policy, locals and key hash are pushed through
                    // updateNode.
                    composerImpl.startReplaceableGroup(693286680)
                    val rowPolicy = Rows.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = ComposeRuntime.currentCompositeKeyHash(composerImpl)
                    val rowLocals = composerImpl.currentLocals()
                    val nodeConstructor = UiNodeOps.constructor
                    val rowContent = androidx.compose.ui.layout.a_2.o(emptyModifier)
                    // If the applier is not an Applier, composition of this lambda stops with
                    // invalidApplier and, should that return, a NullPointerException; the same
                    // result guards the box.
                    val validApplier = composerImpl.applier is Applier
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    ComposeRuntime.updateNode(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.setLocals
                    ComposeRuntime.updateNode(composerImpl, rowLocals, setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    rowContent.invoke(ComposeHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, zero)
                    // Leading width in pixels, an int state created at 0 only when the slot is
                    // empty and kept across recompositions. The placeholder wrapper also receives
                    // it, and reading intValue here makes this lambda recompose when it changes.
                    var widthState: Any? = ComposeHelpers.startGroupsAndRemember(composerImpl, 2058660585, 1665321272)
                    if (widthState === empty) {
                        widthState = ComposeUtils.mutableIntStateOf(0)
                        composerImpl.updateRememberedValue(widthState)
                    }
                    val leadingWidth = widthState as MutableIntState
                    composerImpl.end(false)
                    // Pixels become dp through the local density, so 96 px at density 2 gives 48
                    // dp.
                    val leadingWidthDp = (composerImpl.consume(PlatformLocals.localDensity) as Density)
                        .toDp((leadingWidth as SnapshotIntState).intValue())
                    // The group is opened even when leading is null, so the slots after it keep
                    // their positions.
                    composerImpl.startReplaceableGroup(1665321421)
                    if (leading != null) {
                        leading.invoke(composerImpl, zero)
                    }
                    composerImpl.end(false)
                    val contentAlignment = if (centeredOrReverse) Alignments.center else Alignments.topStart
                    // The box's modifier takes leadingWidthDp, which is 0 dp while the state is
                    // still 0.
                    val paddedModifier = androidx.compose.foundation.layout.d_2.b(emptyModifier, leadingWidthDp, 0.0f, 2)
                    composerImpl.startReplaceableGroup(733328855)
                    val boxPolicy = Boxes.boxMeasurePolicy(contentAlignment, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = ComposeRuntime.currentCompositeKeyHash(composerImpl)
                    val boxLocals = composerImpl.currentLocals()
                    val boxContent = androidx.compose.ui.layout.a_2.o(paddedModifier)
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.updateNode(composerImpl, boxPolicy, setMeasurePolicy)
                    ComposeRuntime.updateNode(composerImpl, boxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    boxContent.invoke(ComposeHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, zero)
                    composerImpl.startReplaceableGroup(2058660585)
                    // Only the inner text field's own slot (bits 1 to 3) is forwarded as its
                    // change flags.
                    innerTextField.invoke(composerImpl, changed and 0xe)
                    composerImpl.startReplaceableGroup(1665321789)
                    // The placeholder is shown only while the text is empty.
                    if (text.length == 0) {
                        // The placeholder color depends on enabled and is read from the State the
                        // colors return. It is merged into style as the local text style and also
                        // provided as the content color, so the placeholder lambda inherits both.
                        val placeholderColor =
                            ((colors as DefaultTextFieldColors).placeholderColor(enabled, composerImpl).value as Color).value
                        ComposeUtils.provideLocals(
                            arrayOf<ProvidedValue>(
                                TextStyles.localTextStyle.provides(
                                    TextStyle.copyWith(
                                        16777214, placeholderColor, 0L, 0L, 0L, null, null, style, null, null, null, null
                                    )
                                ),
                                ColorProviders.providesColor(placeholderColor, ContentColors.localContentColor)
                            ),
                            ComposeUtils.composableLambda(composerImpl, -532310693, IndexedLambda(leadingWidth, 21, placeholder)),
                            composerImpl,
                            56
                        )
                    }
                    // These calls, with the end after them, must balance the groups and nodes
                    // opened for the row and box; any start added above needs a matching end here.
                    ComposeHelpers.endGroups(composerImpl, false, false, true, false)
                    ComposeHelpers.endGroups(composerImpl, false, false, true, false)
                    composerImpl.end(false)
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-629830927)
                ComposeTracing.marker
                // The coroutine scope is created only when the remembered slot is empty and is
                // reused afterwards, so ContentInViewModifier keeps the same scope across
                // recompositions.
                val remembered = ComposeHelpers.startGroupsAndRemember(composerImpl, 773894976, -492369756)
                val scopeHolder = if (remembered === empty) {
                    ComposeHelpers.rememberValue(
                        Effects.createCompositionScope(kotlin.coroutines.j_2.v, composerImpl),
                        composerImpl
                    )
                } else {
                    remembered
                }
                composerImpl.end(false)
                val coroutineScope = (scopeHolder as CompositionScopeHolder).scope
                composerImpl.end(false)
                val keys = arrayOfNulls<Any>(4)
                keys[0] = coroutineScope
                val state = leadingOrState as ScrollableState?
                keys[1] = state
                val orientation = placeholderOrOrientation as Orientation?
                keys[2] = orientation
                keys[3] = centeredOrReverse
                composerImpl.startReplaceableGroup(-568225417)
                var invalid = false
                // Every key goes through changed with no early exit, since each call compares
                // against its own stored slot; stopping at the first change would shift the slots
                // of later keys.
                for (i in 0 until 4) {
                    invalid = invalid or composerImpl.changed(keys[i])
                }
                var contentInViewValue = composerImpl.rememberedValue()
                // Rebuilt on first composition or when scope, state, orientation or reverse
                // changed; otherwise the stored instance is reused.
                if (invalid || contentInViewValue === empty) {
                    contentInViewValue = ContentInViewModifier(coroutineScope, state, orientation, centeredOrReverse)
                    composerImpl.updateRememberedValue(contentInViewValue)
                }
                composerImpl.end(false)
                val contentInView = contentInViewValue as ContentInViewModifier
                androidx.compose.foundation.b_2.a
                val focusGroup = androidx.compose.foundation.b_2.a
                companionModifier.then(focusGroup)
                val focusModifier = androidx.compose.ui.focus.a_2.i(focusGroup)
                // Focus elements, the focus target and the content-in-view modifier come before
                // the scrollable element. That element gets the interaction source, state, reverse
                // flag, orientation, fling behavior, overscroll effect and enabled, and
                // ScrollableContainer.modifier is appended only when enabled.
                val result = androidx.compose.foundation.gestures.a_2.b(
                    focusModifier.then(FocusTargetNode.FocusTargetElement.c).then(contentInView.modifier),
                    textOrInteractions as MutableInteractionSource?,
                    state,
                    centeredOrReverse,
                    orientation,
                    colorsOrFling as FlingBehavior?,
                    styleOrOverscroll as OverscrollEffect?,
                    enabled,
                    composerImpl
                ).then(if (enabled) ScrollableContainer.modifier else emptyModifier)
                ComposeTracing.marker
                composerImpl.end(false)
                return result
            }
        }
    }
}
