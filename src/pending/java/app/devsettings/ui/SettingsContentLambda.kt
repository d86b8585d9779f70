/*
 * Compose content for the developer settings screen, with kind picking which piece to draw. Any
 * kind other than 0 or 1 wraps a padded, nested-scroll Surface around kind 1. Kind 1 lays out a
 * column holding the base URL text field, a reset card, a crash card and a network slow-down
 * toggle, and kind 0 is the clear icon given to that text field. Button actions are
 * SettingsActionLambda instances remembered per fragment, so they are rebuilt only when the
 * fragment changes.
 */
package app.devsettings.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.profile.self.DeveloperSettingsFragment
import app.callbacks.MultiCallback
import core.CoreUtils
import graphics.Colors
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import material.Icons
import material.TextFields
import node.UiNodeFactories
import outline.Outlines
import resources.ComposeResources
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import support.ComposeSupport
import surface.Surfaces
import theme.WireStyles
import ui.Alignments
import ui.ModifierCompanion

class SettingsContentLambda(
    val fragment: DeveloperSettingsFragment,
    val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    fun renderContent(composer: Composer, changed: Int) {
        val empty = Composers.EMPTY
        val modifier = ModifierCompanion.INSTANCE
        when (kind) {
            0 -> {
                // When the change bits equal 2 and the composer reports it is skipping, the
                // previous output is kept by jumping to the group end instead of drawing again.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val icon = ComposeResources.painterResource(R.drawable.delete, composer)
                val text = fragment.apiBaseUrl.value as String
                // The icon uses stroke_light while the field is empty and the text color
                // otherwise.
                val iconTint = ComposeResources.colorResource(
                    if (text.length == 0) R.color.stroke_light else R.color.text, composer
                )
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-458196119)
                val fragmentChanged = impl.changed(fragment)
                // The clear action is cached in the composition: a new kind-2 action is made only
                // on the first run or when the fragment differs from the one seen last time.
                var clearAction = impl.rememberedValue()
                if (fragmentChanged || clearAction === empty) {
                    clearAction = SettingsActionLambda(fragment, 2)
                    impl.updateRememberedValue(clearAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onClear = clearAction as () -> Unit
                // Closes the replaceable group opened above; every start must be matched before
                // later siblings are emitted.
                impl.end(false)
                Icons.Icon(
                    56, 0, iconTint, composer,
                    androidx.compose.foundation.a_2.m(modifier, false, null, null, onClear, 7),
                    icon, "Clear input"
                )
            }

            1 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val alignment = Alignments.CENTER_HORIZONTALLY
                val columnModifier = androidx.compose.foundation.a_2.w(
                    androidx.compose.foundation.layout.d_2.c(modifier),
                    androidx.compose.foundation.a_2.u(composer)
                )
                val impl = composer as ComposerImpl

                // Column layout node
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, alignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeSupport.currentCompositeKeyHash(impl)
                val locals = impl.currentCompositionLocalMap()
                val nodeConstructor = UiNodeFactories.NODE_CONSTRUCTOR
                val content = androidx.compose.ui.layout.a_2.o(columnModifier)
                // Nodes can only be emitted through an Applier, so anything else throws before a
                // node is created.
                if (impl.applier !is Applier<*>) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // On first composition a fresh node is built; on recomposition the existing node
                // is reused and only its properties are reapplied.
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                ComposeSupport.applyToNode(impl, columnPolicy, UiNodeFactories.SET_MEASURE_POLICY)
                ComposeSupport.applyToNode(impl, locals, UiNodeFactories.SET_COMPOSITION_LOCALS)
                val setKeyHash = UiNodeFactories.SET_COMPOSITE_KEY_HASH
                // The composite key hash is written only when inserting or when it differs from
                // the remembered one, which avoids redundant node updates.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    Outlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Outlines.materialize(0, content, Outlines.skippableUpdater(impl, "composer", impl), impl, 2058660585)

                val text = fragment.apiBaseUrl.value as String
                val fieldModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val colors = WireStyles.textFieldColors(impl)
                impl.startReplaceableGroup(-908988890)
                val fragmentChanged = impl.changed(fragment)
                var onValueChange = impl.rememberedValue()
                if (fragmentChanged || onValueChange === empty) {
                    // Text edits go through a MultiCallback bound to the fragment, cached with the
                    // same fragment-keyed rule as the clear action.
                    onValueChange = MultiCallback(23, fragment)
                    impl.updateRememberedValue(onValueChange)
                }
                @Suppress("UNCHECKED_CAST")
                val function = onValueChange as (Any?) -> Any?
                impl.end(false)
                // The field shows the fragment's current base URL and receives a kind-0
                // SettingsContentLambda, the clear icon, as composable content.
                TextFields.OutlinedTextField(
                    text, function, fieldModifier, false, false, null,
                    DeveloperSettingsSingletons.label, DeveloperSettingsSingletons.placeholder, null,
                    ComposableLambdas.composableLambda(impl, 92260586, SettingsContentLambda(fragment, 0)),
                    false, null, null, null, false, 1, 0, null, null, colors,
                    impl, 819462528, 196608, 490808
                )

                val spacing = 16f
                // Adds spacing and leaves open the group that caches the reset action; the end
                // call below closes it once the action is chosen.
                Outlines.spacerThenGroup(modifier, spacing, impl, 6, -908987829)
                val fragmentChangedAgain = impl.changed(fragment)
                var resetAction = impl.rememberedValue()
                if (fragmentChangedAgain || resetAction === empty) {
                    // Kind 3 falls to the else branch of SettingsActionLambda, so this card fills
                    // in the emulator URL.
                    resetAction = SettingsActionLambda(fragment, 3)
                    impl.updateRememberedValue(resetAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onReset = resetAction as () -> Unit
                impl.end(false)

                DeveloperSettingsFragment.renderCard(
                    fragment, "Set to localhost for emulators",
                    onReset,
                    impl, 6
                )

                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, spacing), impl, 6)

                DeveloperSettingsFragment.renderCard(
                    fragment, "Crash the app (for testing)",
                    CrashAction,
                    impl, 54
                )

                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, spacing), impl, 6)

                // The toggle's current state is read straight from shared preferences on each
                // composition, and it defaults to false when the key is absent.
                DeveloperSettingsFragment.renderToggleRow(
                    fragment, "Slow Down Network Request",
                    SlowDownPreferenceSetter,
                    CoreUtils.getDeviceSession().sharedPreferences.getBoolean("slow_down_request", false),
                    impl, 54
                )
                Outlines.endGroups(impl, false, true, false, false)
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The Surface gets a remembered nested-scroll connection plus horizontal padding
                // and renders kind 1 as its content.
                Surfaces.Surface(
                    androidx.compose.foundation.layout.a_2.t(
                        androidx.compose.ui.input.nestedscroll.a_2.a(
                            modifier, CoreUtils.rememberNestedScrollConnection(composer), null
                        ),
                        WireStyles.horizontalPadding, 0.0f, 2
                    ),
                    null, Colors.TRANSPARENT, 0L, null, 0.0f,
                    ComposableLambdas.composableLambda(composer, -1336262089, SettingsContentLambda(fragment, 1)),
                    composer, 1573248, 58
                )
            }
        }
    }

    /**
     * Entry point used by the composition; the Int carries the change bits tested above.
     */
    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1, p2)
    }
}
