package app.ui.widgets

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.TextLayoutResult as FetchResult

class NoOpOnClick(arity: Int) : Lambda<Unit>(arity), Function1<FetchResult, Unit> {
    /**
     * Does nothing with the result; INSTANCE is the shared one-argument instance.
     */
    override fun invoke(result: FetchResult) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpOnClick(1)
    }
}
