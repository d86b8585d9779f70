/*
 * Configuration block that switches on the HttpClientBuilder it is given.
 */
package app.callbacks

import app.core.util.HttpClientBuilder
import app.reading.ui.LambdaBase

class EnableConfigBlock(
    arity: Int
) : LambdaBase(arity), Function1<HttpClientBuilder, Unit> {

    /**
     * One shared instance, built with arity 1 to match its single parameter.
     */
    companion object {
        @JvmField
        val INSTANCE = EnableConfigBlock(1)
    }

    override fun invoke(p1: HttpClientBuilder) {
        p1.enabled = true
    }
}
