/*
 * Repeats WatchCoroutine once per gesture on the given pointer scope, passing along the same state
 * reference and offset condition.
 */
package app.ui.widgets

import androidx.compose.foundation.gestures.forEachGesture as B1
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun CollectCoroutine(
    collectable: PointerInputScope,
    readableRef: MutableState<*>,
    condition: (Int) -> Boolean
) {
    collectable.B1 { WatchCoroutine(this, readableRef, condition) }
}
