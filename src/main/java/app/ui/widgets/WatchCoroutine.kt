/*
 * Runs one DelayedDismissCheck inside a pointer event scope of the given input scope, with the
 * same state reference and condition.
 */
package app.ui.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun WatchCoroutine(
    collectable: PointerInputScope,
    readableRef: MutableState<*>,
    condition: (Int) -> Boolean
) {
    collectable.awaitPointerEventScope { DelayedDismissCheck(readableRef, condition) }
}
