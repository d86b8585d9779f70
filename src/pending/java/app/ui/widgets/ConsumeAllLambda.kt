package app.ui.widgets

/**
 * Accepts any value, ignores it and returns Unit.
 */
object ConsumeAllLambda : (u6.c0_2) -> Unit {
    override fun invoke(it: u6.c0_2) = Unit
}
