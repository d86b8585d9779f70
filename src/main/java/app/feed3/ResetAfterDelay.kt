/*
 * Clears flag, waits 180 ms, then stores newValue in target; run must be called from a coroutine.
 */
package app.feed3

import androidx.compose.runtime.MutableState

class ResetAfterDelay(
    private val newValue: String,
    private val flag: MutableState<String?>,
    private val target: MutableState<String?>,
) {
    suspend fun run() {
        flag.value = null
        kotlinx.coroutines.delay(180L)
        target.value = newValue
    }
}
