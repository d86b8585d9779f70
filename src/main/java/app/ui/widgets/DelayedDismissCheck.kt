/*
 * Waits for one press, then up to 300 ms for another press; if the second press lands on a text
 * offset that the condition accepts, both presses are consumed.
 */
package app.ui.widgets

import androidx.compose.foundation.gestures.awaitFirstDown as c
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.text.TextLayoutResult

suspend fun AwaitPointerEventScope.DelayedDismissCheck(
    readableRef: MutableState<*>,
    condition: (Int) -> Boolean
) {
    val down = c()
    try {
        // Waits at most 300 ms for the next press
        val next = withTimeoutOrNull(300L) { c() }
        if (next != null) {
            // The state value must be a TextLayoutResult or null, or the cast throws; with null
            // nothing is consumed.
            val readable = readableRef.value as TextLayoutResult?
            if (readable != null) {
                // Only the second press's position is turned into a character offset and tested.
                if (condition(readable.getOffsetForPosition(next.position))) {
                    down.consume()
                    next.consume()
                }
            }
        }
    } catch (e: PointerEventTimeoutCancellationException) {
    }
}
