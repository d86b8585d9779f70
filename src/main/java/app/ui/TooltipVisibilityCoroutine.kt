/*
 * Suspends for as long as its coroutine runs, watching a Compose state.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** Calls [onDismiss] each time [isVisible] turns true. */
internal suspend fun TooltipVisibilityCoroutine(
    isVisible: State<Boolean>,
    onDismiss: () -> Unit,
) {
    // snapshotFlow emits the starting value too, so a state that starts true calls onDismiss once
    // at once.
    snapshotFlow { isVisible.value }
        .distinctUntilChanged()
        .filter { visible -> visible }
        .collect {
            onDismiss()
        }
}
