/*
 * Handles a selection, with kind choosing the target. Kind 0 stores the chosen writer's id in
 * selectedWriterId; any other kind stores the entered string in phone.
 */
package app.claim.flow

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment

class ClaimWriterSelectionHandler(
    val fragment: ClaimWriterFlowFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val kind = this.kind
        val fragment = this.fragment
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException if the argument has a different type.
                val writer = o as Author
                val id = writer.id
                fragment.selectedWriterId.value = id
            }
            else -> {
                val s = o as String
                fragment.phone.value = s
            }
        }
    }
}
