/*
 * A two-argument composable lambda for a game card popup that picks its body by variant. Variant 0
 * sets the system bars using the surface color and the bottom sheet's window, then builds a
 * column. The column holds an optional level-up line, the level progress, a full-width outlined
 * view-levels button and a full-width done button that is disabled while saving. Variant 1 wraps
 * ReadingUi.themed around a click lambda, and any other variant delegates to the popup's own
 * content. invoke only unpacks the composer and change flags and calls content.
 */
package app.card.render

import ai.zalvilix.wire.game.card.GameCardPopup
import ai.zalvilix.wire.models.ReadingStats
import android.view.Window
import androidx.fragment.app.DialogFragment
import buttons.OutlineButtons
import colors.Palette
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ComposeHelpers
import controls.PrimaryButtons
import foundation.Arrangements
import foundation.ColumnPolicy
import functions.ArityLambda
import lambdas.IndexedAction
import layout.Spacing
import material.Buttons
import material.Texts
import node.NodeSetters
import reading.ReadingUi
import resources.Strings
import runtime.ComposerState
import runtime.NodeApplier
import runtime.UiComposer
import runtime.UiComposerImpl
import shared.ComposeSteps
import system.SystemBars
import text.TextAlignment
import theme.AppTypography
import theme.ThemeLocals
import ui.Alignments
import ui.ModifierCompanion
import windowing.WindowController

/**
 * variant is fixed at construction and selects the same branch in both invoke and content.
 */
class PopupContentLambda(val popup: GameCardPopup, val variant: Int) : ArityLambda(2), Function2<Any?, Any?, Any?> {

    fun content(composer: UiComposer, changed: Int) {
        val variant = this.variant
        val popup = this.popup
        when (variant) {
            0 -> {
                // The body is skipped, keeping the previous output, only when the masked change
                // flags equal 2 and the composer reports it is skipping.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val marker = ComposerState.marker
                val surface = Palette.surface
                val host = popup.hostFragment()
                // Only a BottomSheetDialogFragment host supplies a dialog window; any other host
                // leaves window null.
                val fragment: DialogFragment? = if (host is BottomSheetDialogFragment) host else null
                val window: Window? = fragment?.mDialog?.window
                SystemBars.apply(surface, 0L, WindowController.remember(window, composer, 0), composer, 6, 2)
                val alignment = Alignments.horizontal
                val modifier = ModifierCompanion.instance
                // modifier is the base for the padded column and for every spacing and width
                // modifier below.
                val padded = Spacing.padding(modifier, 0.0f, 0.0f, 3)
                val impl = composer as UiComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicy.measurePolicy(Arrangements.vertical, alignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeHelpers.compositeKeyHash(impl)
                val localMap = impl.currentLocalMap()
                val factory = NodeSetters.factory
                val materializer = androidx.compose.ui.layout.a_2.o(padded)
                // A composer whose applier is not a NodeApplier triggers invalidApplier and then a
                // NullPointerException, so the layout node is never created.
                if (impl.applier !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // On first insertion a new node is built from the factory; on later compositions
                // the existing node is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.update(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.update(impl, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The composite key hash is written only while inserting or when the remembered
                // value differs from the current one.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSteps.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeSteps.materialize(0, materializer, ComposeSteps.skippable(impl, "composer", impl), impl, 2058660585)
                // This group wraps only the optional level-up text. It is closed by the end(false)
                // call after the if, so starts and ends stay balanced whether or not the text is
                // shown.
                impl.startReplaceableGroup(-1218041610)
                // showLevelUp holds an untyped value; anything other than a Boolean throws
                // ClassCastException here.
                if (popup.showLevelUp.value as Boolean) {
                    val args = arrayOfNulls<Any>(1)
                    val stats: ReadingStats = popup.readingStats
                    // The name of the level derived from the reading stats is the only format
                    // argument of the level-up string.
                    args[0] = ReadingUi.levelOf(stats).name
                    val levelUp = Strings.format(ai.zalvilix.wire.R.string.game_card_popup_reading_level_up, args, impl)
                    val align = TextAlignment(3)
                    impl.consume(ThemeLocals.typography)
                    Texts.text(levelUp, null, 0L, 0L, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null,
                        AppTypography.body, impl, 0, 0, 65022)
                }
                impl.end(false)
                // The 12-unit gap is reused above and below the view-levels button, while 24 units
                // separate the progress from that button.
                val gap = 12f
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, gap), impl, 6)
                GameCardPopup.levelProgress(popup, impl, 8)
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, 24f), impl, 6)
                val viewLevels = Strings.get(ai.zalvilix.wire.R.string.game_card_popup_view_levels, impl)
                val onSurface = Palette.onSurface
                val colors = Buttons.colors(surface, onSurface, 0L, 0L, impl, 54, 12)
                val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                // The click lambda built with index 0 is the view-levels action; the done button
                // gets IndexedAction 7 instead.
                OutlineButtons.outlined(viewLevels, PopupClickLambda(popup, 0), fillWidth, false, false, null, null,
                    onSurface, null, colors, null, impl, 12583296, 0, 1400)
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, gap), impl, 6)
                val done = Strings.get(ai.zalvilix.wire.R.string.done, impl)
                val saving = popup.saving
                val isSaving = saving.value as Boolean
                // isSaving and enabled come from the same saving flag, so the done button is
                // disabled whenever it is marked as saving.
                val enabled = !(saving.value as Boolean)
                PrimaryButtons.primary(done, IndexedAction(7, popup), androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                    enabled, isSaving, null, null, null, null, null, null, null, 0.0f, impl, 384, 0, 8160)
                ComposeSteps.endColumn(impl, false, true, false, false)
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val marker = ComposerState.marker
                // Variant 1 passes a click lambda built with index 1, which tells it apart from
                // the view-levels lambda in variant 0.
                ReadingUi.themed(0, 2, composer, null, PopupClickLambda(popup, 1))
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val marker = ComposerState.marker
                // Every variant other than 0 and 1 falls through to this branch.
                popup.popupContent(composer, 8)
                return
            }
        }
    }

    /**
     * p1 must be a UiComposer and p2 a Number; otherwise the casts throw. All three branches make
     * the same call and return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                content(p1 as UiComposer, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                content(p1 as UiComposer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                content(p1 as UiComposer, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
