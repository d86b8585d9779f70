package app.navigation

import app.reading.ui.m_2
import h5.r0_2
import h5.s0_2

/**
 * Kind 0 opens the browser settings screen and ignores its argument; other kinds need an s0_2
 * scope and pass modes 0, 1 or 2 to dc.a_2.
 */
class TreeNodeLambda(
    val node: bc.c_2,
    val kind: Int,
) : m_2(1), Function1<Any?, Any> {

    companion object {
        @JvmStatic
        fun disposeRecursively(node: bc.c_2) {
            dc.c_2.d(node)

            val children = node.i
            for (child in children.values) {
                disposeRecursively(child)
            }
            // The map is cleared only after the loop, so it is not changed while being iterated;
            // each node is handled before its children.
            children.clear()
        }
    }

    fun createEffect(scope: s0_2): r0_2 {
        val node = this.node
        return when (this.kind) {
            1 -> dc.a_2(node, 0)
            2 -> {
                // Register this node with its parent before the effect is created
                val parent = node.d
                if (parent != null) {
                    val children = parent.i
                    if (children != null) {
                        children.v.put(node.a, node)
                    }
                }
                dc.a_2(node, 1)
            }
            else -> dc.a_2(node, 2)
        }
    }

    override fun invoke(p1: Any?): Any {
        return when (this.kind) {
            0 -> {
                val screen = BrowserSettingsScreen()
                node.c(screen)
                Unit
            }
            1 -> createEffect(p1 as s0_2)
            2 -> createEffect(p1 as s0_2)
            else -> createEffect(p1 as s0_2)
        }
    }
}
