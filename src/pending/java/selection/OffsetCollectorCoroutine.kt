/*
 * Waits for a press in the main pointer pass and passes its position to onOffset; if the wait
 * returns null, nothing is reported.
 */
package selection

import geometry.Position
import input.PointerPass
import input.PointerScope
import pointer.PointerAwait

class OffsetCollectorCoroutine(
    val onOffset: (Position) -> Unit,
) : suspend (PointerScope) -> Unit {
    override suspend fun invoke(p1: PointerScope) {
        val change = PointerAwait.awaitPress(p1, PointerPass.Main)
        if (change != null) {
            onOffset.invoke(Position(change.position))
        }
    }
}
