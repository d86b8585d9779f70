/*
 * Acts as a callback that does nothing beyond casting its single argument to FetchResult; a
 * mismatched argument throws.
 */
package app.chart

import app.reading.ui.LambdaBase
import app.network.FetchResult

class NoOpCallbackThree(arity: Int) : LambdaBase(arity), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNUSED_VARIABLE") val r = p1 as FetchResult
    }

    companion object {
        @JvmField
        val instance = NoOpCallbackThree(1)
    }
}
