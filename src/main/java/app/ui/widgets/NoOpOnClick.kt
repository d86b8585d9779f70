/*
 * A one-argument callback that ignores its TextLayoutResult and returns Unit; INSTANCE is a shared
 * instance.
 */
package app.ui.widgets

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.TextLayoutResult

class NoOpOnClick(arity: Int) : Lambda<Unit>(arity), Function1<TextLayoutResult, Unit> {
    override fun invoke(result: TextLayoutResult) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpOnClick(1)
    }
}
