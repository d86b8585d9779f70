package app.ui.widgets

/**
 * Each representation of this class represents a callback
 * that does nothing when invoked.
 */
object NoOpCallback : (u6.c0_2) -> Unit {
    /**
     * Ignores its argument; calling it has no effect.
     */
    override fun invoke(p1: u6.c0_2) { }
}
