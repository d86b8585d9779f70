/*
 * Clears pendingState to null, suspends 180 ms, then sets resultState to newValue; run must be
 * called from a coroutine.
 */
package app.feed3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedValueSetter(
    private val newValue: String,
    private val pendingState: MutableState<Any?>,
    private val resultState: MutableState<String?>
) {
    suspend fun run() {
        pendingState.value = null
        delay(180)
        resultState.value = newValue
    }
}
