package app.compat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** The materializer lambda that modifierMaterializerOf gives, typed for decompiled-style calls. */
internal typealias NodeMaterializer = Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>

/**
 * The app's R8 outline helpers for decompiled Compose layout code (the repeated group/node snippets of
 * Column/Box/Spacer): each opens or closes groups exactly as the inlined calls would, so callers keep pairing.
 */
internal object GroupHelpers {
    /** Closes one group: the node group when [isNode], else a replaceable group. */
    private fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

    /** Null-checks [composer] under [name] and wraps [target] as the node's SkippableUpdater. */
    @JvmStatic
    fun skippableUpdater(composer: Composer, name: String, target: Composer): SkippableUpdater<ComposeUiNode> {
        requireNotNull(composer) { name }
        return SkippableUpdater(target)
    }

    /** Stores the new key hash before applying it to the node with [block]. */
    @JvmStatic
    fun applyCompositeKeyHash(value: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }

    /** The modifier materializer of a layout node: sets the materialized [modifier] on the node (as LayoutKt's did). */
    @JvmStatic
    fun materializerOf(modifier: Modifier): NodeMaterializer = { updater, composer, _ ->
        val materialized = composer.materialize(modifier)
        updater.update { set(materialized, ComposeUiNode.SetModifier) }
    }

    /** Runs the modifier materializer, then opens the content group [key]. */
    @JvmStatic
    fun materializeAndStartGroup(changed: Int, content: NodeMaterializer, updater: SkippableUpdater<ComposeUiNode>, composer: Composer, key: Int) {
        content.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** A Spacer of [size] dp height, then opens group [key] (the caller closes it). */
    @JvmStatic
    fun spacerThenStartGroup(modifier: Modifier, size: Float, composer: Composer, changed: Int, key: Int) {
        composer.composeIn { Spacer(modifier.height(size.dp)) }
        composer.startReplaceableGroup(key)
    }

    /** A Spacer of [size] dp height, then closes the current group. */
    @JvmStatic
    fun spacerThenEnd(modifier: Modifier, size: Float, composer: Composer, changed: Int, isNode: Boolean) {
        composer.composeIn { Spacer(modifier.height(size.dp)) }
        composer.end(isNode)
    }

    /** Closes the four groups of a layout: content, node, layout, and the outer one. */
    @JvmStatic
    fun endLayout(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }

    /** Closes three groups after the content group was already closed. */
    @JvmStatic
    fun endLayoutAfterGroup(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
    }

    /** Opens two nested groups and returns the remembered slot; the caller closes both. */
    @JvmStatic
    fun startGroupsAndRemembered(composer: Composer, key: Int, innerKey: Int): Any? {
        composer.startReplaceableGroup(key)
        composer.startReplaceableGroup(innerKey)
        return composer.rememberedValue()
    }

    /** The string [resId] resolved inside its own group [key], which closes before returning. */
    @JvmStatic
    fun groupedStringResource(composer: Composer, key: Int, resId: Int, target: Composer, isNode: Boolean): String {
        composer.startReplaceableGroup(key)
        val text = target.composeValue { stringResource(resId) }
        composer.end(isNode)
        return text
    }

    /** Remembers the holder that cancels [scope] when it leaves the composition. */
    @JvmStatic
    fun rememberScopeHolder(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
        val holder = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    /** Remembers a new FocusRequester in the current slot. */
    @JvmStatic
    fun rememberFocusRequester(composer: Composer): FocusRequester {
        val remembered = FocusRequester()
        composer.updateRememberedValue(remembered)
        return remembered
    }
}
