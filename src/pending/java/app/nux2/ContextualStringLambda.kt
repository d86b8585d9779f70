/*
 * One-argument callable. Kinds 0 and 1 accept only a String and return Unit, while any other kind
 * casts its argument to Context and returns db.i0_2 of it.
 */
package app.nux2

import android.content.Context
import kotlin.jvm.functions.Function1

class ContextualStringLambda(
    private val kind: Int
) : dl.m_2(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A null or non-String argument throws here.
                p1 as String
                return Unit
            }
            1 -> {
                p1 as String
                return Unit
            }
            else -> {
                p1 as Context
                return db.i0_2(p1)
            }
        }
    }

    /**
     * Shared instances for kinds 0, 1 and 2.
     */
    companion object {
        @JvmField
        val NO_OP_LISTENER = ContextualStringLambda(0)
        @JvmField
        val LOG_LISTENER = ContextualStringLambda(1)
        @JvmField
        val CONTEXT_FACTORY = ContextualStringLambda(2)
    }
}
