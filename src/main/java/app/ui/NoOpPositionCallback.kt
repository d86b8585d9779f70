/*
 * Position callback that ignores both bounds; Default is one shared instance.
 */
package app.ui

import androidx.compose.ui.unit.IntRect

class NoOpPositionCallback : (IntRect, IntRect) -> Unit {
    companion object {
        val Default = NoOpPositionCallback()
    }

    override fun invoke(
        anchorBounds: IntRect,
        popupBounds: IntRect,
    ) { }
}
