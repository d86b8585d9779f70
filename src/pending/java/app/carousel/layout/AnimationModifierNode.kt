/*
 * Wraps an ItemAnimationNode built from the given animation spec and hands it to the layout as
 * this node's parent data.
 */
package app.carousel.layout

import animation.AnimatedValue
import app.compat.DensityScope
import lazylayout.ItemAnimationNode
import node.DelegatingNode
import node.ParentDataNode

class AnimationModifierNode(animationSpec: AnimatedValue) : DelegatingNode(),
    ParentDataNode {

    val key: ItemAnimationNode =
        ItemAnimationNode(animationSpec)

    init {
        // Delegating from init attaches the animation node together with this node, so it follows
        // this node's lifecycle.
        delegate(
            key
        )
    }

    /**
     * The incoming parentData is ignored and replaced, so any earlier parent data on the chain is
     * lost here.
     */
    override fun DensityScope.modifyParentData(parentData: Any?): Any? {
        return key
    }
}
