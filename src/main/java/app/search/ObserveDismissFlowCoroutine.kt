/*
 * Forcibly clears focus each time a pointer goes down in the given input scope. Invoke suspends
 * for as long as that pointer input block runs, handling one gesture after another.
 */
package app.search

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class ObserveDismissFlowCoroutine(
    private val sheetController: FocusManager
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // Drops the current focus whenever a new gesture starts.
        scope.forEachGesture {
            awaitPointerEventScope {
                // Passing false makes downs already consumed by children still clear focus.
                awaitFirstDown(requireUnconsumed = false)
                sheetController.clearFocus(force = true)
            }
        }
    }
}
