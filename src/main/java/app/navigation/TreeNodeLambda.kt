/*
 * Wraps a Voyager Navigator as a one-argument function whose kind picks the behaviour. Kind 0
 * pushes a BrowserSettingsScreen. Other kinds treat the argument as a DisposableEffectScope and
 * return a NavigatorDisposeResult tagged 0, 1 or 2. disposeRecursively tears down a navigator
 * tree.
 */
@file:OptIn(cafe.adriel.voyager.core.annotation.InternalVoyagerApi::class)

package app.navigation

import androidx.compose.runtime.DisposableEffectResult as r0_2
import androidx.compose.runtime.DisposableEffectScope as s0_2
import app.compat.NavigatorDisposeResult
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.internal.disposeNavigator
import kotlin.jvm.internal.Lambda as m_2

class TreeNodeLambda(
    val node: Navigator,
    val kind: Int,
) : m_2<Any>(1), Function1<Any?, Any> {

    companion object {
        @JvmStatic
        fun disposeRecursively(node: Navigator) {
            disposeNavigator(node)

            val children = node.children
            for (child in children.values) {
                disposeRecursively(child)
            }
            children.clear()
        }
    }

    fun createEffect(scope: s0_2): r0_2 {
        val node = this.node
        return when (this.kind) {
            1 -> NavigatorDisposeResult(node, 0)
            // Kind 2 first stores the node in its parent's children under node.key. An existing
            // entry with the same key is replaced, and a node without a parent is not registered
            // anywhere.
            2 -> {
                // Register this node with its parent before the effect is created
                val parent = node.parent
                if (parent != null) {
                    val children = parent.children
                    if (children != null) {
                        children.put(node.key, node)
                    }
                }
                NavigatorDisposeResult(node, 1)
            }
            else -> NavigatorDisposeResult(node, 2)
        }
    }

    /**
     * Kind 0 returns Unit. Every other kind casts p1 to DisposableEffectScope, which throws
     * ClassCastException for any other argument. Any kind other than 1 and 2 reaches
     * createEffect's tag-2 branch.
     */
    override fun invoke(p1: Any?): Any {
        return when (this.kind) {
            0 -> {
                val screen = BrowserSettingsScreen()
                node.push(screen)
                Unit
            }
            1 -> createEffect(p1 as s0_2)
            2 -> createEffect(p1 as s0_2)
            else -> createEffect(p1 as s0_2)
        }
    }
}
