package app.ui.widgets

import lambdas.ArityLambda
import text.FetchResult

class NoOpOnClick(arity: Int) : ArityLambda(arity), Function1<FetchResult, Unit> {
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
