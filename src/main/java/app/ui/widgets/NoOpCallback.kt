package app.ui.widgets

import androidx.compose.ui.text.TextLayoutResult

/**
 * Each representation of this class represents a callback
 * that does nothing when invoked.
 */
object NoOpCallback : (TextLayoutResult) -> Unit {
    /**
     * Ignores its argument; calling it has no effect.
     */
    override fun invoke(p1: TextLayoutResult) { }
}
