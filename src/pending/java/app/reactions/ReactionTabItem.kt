package app.reactions

import ai.zalvilix.wire.models.Reaction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LocalAppColors

/**
 * An item in the tab bar that displays the [reaction] and its user count.
 *
 * [isSelected] decides the colour and weight of the user count.
 */
fun ReactionTabItem(
    reaction: Reaction,
    isSelected: Boolean
): @Composable
    /**
     * A ColumnScope extension, matching the content slot of the Tab it is passed to.
     */
    ColumnScope.() -> Unit = {
    val emoji = reaction.reaction
    val count = reaction.count.toString()

    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.a,
        verticalAlignment = Alignment.F
    ) {
        Text(
            text = emoji,
            fontSize = 20.sp
        )
        Spacer(Modifier.width(5.dp))
        // Only the count changes with selection; the emoji keeps the same size and style in both
        // states.
        Text(
            text = count,
            color = if (isSelected) {
                LocalAppColors.current.primaryText
            } else {
                LocalAppColors.current.secondaryText
            },
            fontWeight = if (isSelected) {
                FontWeight.H
            } else {
                FontWeight.E
            }
        )
    }
}

/**
 * Registers [node] with the owner provided by the composition, if there is
 * one, and returns the modifier that ties the resulting state to the layout.
 */
fun ComposedNodeModifier(
    node: h6.n_2,
    enabled: Boolean
): @Composable Modifier.() -> Modifier = {
    var modifier: Modifier = Modifier
    val owner = n6.f1_2.r.current
    if (owner != null) {
        val onOwner = p4.u_2(17, owner)
        val state = remember { h6.t_2(node, enabled, onOwner) }
        // Rebuilt whenever state, node, enabled or onOwner changes; SideEffect runs the current
        // one after every successful composition.
        val update = remember(state, node, enabled, onOwner) {
            c0.n1_2(state, node, enabled, onOwner, 4)
        }
        SideEffect(update)
        val parent = state.g()
        // The block modifier is added only when the state has no parent or its parent's `r()` is
        // false; otherwise `c` wraps only the state.
        if (parent == null || !parent.r()) {
            val block = remember(state) { h6.q_2(state, null) }
            modifier = h6.k0_2.a(this, state, block)
        }
        modifier = s5.m_2.c(state, modifier)
    }
    modifier
}
