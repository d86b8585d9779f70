/*
 * A shared, stateless handler that ignores every TextLayoutResult it receives.
 */
package app.ui.widgets

import androidx.compose.ui.text.TextLayoutResult

object ConsumeAllLambda : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) = Unit
}
