package app.feed3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the state after a short delay.
suspend fun resetState(stateHolder: MutableState<Any?>) {
    // Waits 320 ms first. If the coroutine is cancelled during the delay, the value is left
    // unchanged.
    delay(320L)
    stateHolder.value = null
}
