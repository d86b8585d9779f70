@file:OptIn(cafe.adriel.voyager.core.annotation.InternalVoyagerApi::class)

package app.compat

import androidx.compose.runtime.DisposableEffectResult
import app.navigation.TreeNodeLambda
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.internal.disposeNavigator

/**
 * The onDispose results of Voyager's navigator effects that R8 merged into one class: mode 0 disposes
 * the children (ChildrenNavigationDisposableEffect), 1 unregisters from the parent, 2 disposes the navigator.
 */
class NavigatorDisposeResult(private val navigator: Navigator, private val mode: Int) : DisposableEffectResult {
    override fun dispose() {
        when (mode) {
            0 -> if (navigator.parent == null || navigator.disposeBehavior.disposeNestedNavigators) {
                for (child in navigator.children.values) TreeNodeLambda.disposeRecursively(child)
            }
            1 -> if (navigator.parent?.disposeBehavior?.disposeNestedNavigators != false) {
                navigator.parent?.children?.remove(navigator.key)
            }
            else -> disposeNavigator(navigator)
        }
    }
}
