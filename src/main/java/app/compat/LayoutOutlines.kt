@file:Suppress("UNCHECKED_CAST")

package app.compat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/**
 * More of the app's R8 outlines of an inlined Compose `Layout` (beside GroupHelpers), on the real Compose API.
 * Internal because ComposeUiNode is internal to Compose UI.
 */
internal object LayoutOutlines {
    /** The node's modifier content as a plain function (what modifierMaterializerOf gives): materializes [modifier] into the node. */
    @JvmStatic fun materializerOf(modifier: Modifier?): Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
        { _, composer, _ ->
            val materialized = composer.materialize(modifier ?: Modifier)
            composer.startReplaceableGroup(509942095)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            composer.endReplaceableGroup()
        }

    /** Updater.set(value, setter) on the current node. */
    @JvmStatic fun <V> setNode(composer: Composer, value: V, setter: ComposeUiNode.(V) -> Unit) =
        Updater<ComposeUiNode>(composer).set(value, setter)

    /** Closes four groups (true = a node), then the restart group; returns its scope (null when nothing was read). */
    @JvmStatic fun endLayoutScope(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): ScopeUpdateScope? {
        GroupHelpers.endLayout(composer, first, second, third, fourth)
        return composer.endRestartGroup()
    }

    /** Runs content, then closes two groups (true = a node). */
    @JvmStatic fun runThenEnd(changed: Int, content: Function2<Composer, Int, *>?, composer: Composer, first: Boolean, second: Boolean) {
        content?.invoke(composer, changed)
        if (first) composer.endNode() else composer.endReplaceableGroup()
        if (second) composer.endNode() else composer.endReplaceableGroup()
    }

    /** Box(modifier) with no content, from code that holds an explicit Composer. */
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) =
        composer.composeIn { androidx.compose.foundation.layout.Box(modifier) }
}
