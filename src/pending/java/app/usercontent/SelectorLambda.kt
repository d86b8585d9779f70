/*
 * Packs four one-argument functions into one class keyed by index, exposed as shared companion
 * instances: one ignores a string, one calls s6.u_2.d on its argument with 0, one returns an
 * OptionItem's value, and one returns null.
 */
package app.usercontent

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SelectorLambda<T, R>(
    val index: Int
) : Lambda<R>(1), Function1<T, R> {

    companion object {
        @Suppress("UNCHECKED_CAST")
        val IGNORE_STRING: SelectorLambda<String, Unit> = SelectorLambda(0)

        @Suppress("UNCHECKED_CAST")
        val APPLY_SEMANTICS: SelectorLambda<s6.w_2, Unit> = SelectorLambda(1)

        @Suppress("UNCHECKED_CAST")
        val READ_VALUE: SelectorLambda<OptionItem, Any?> = SelectorLambda(2)

        @Suppress("UNCHECKED_CAST")
        val NO_OP: SelectorLambda<Any?, Any?> = SelectorLambda(3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: T): R = when (index) {
        0 -> {
            Unit as R
        }

        1 -> {
            val semanticsReceiver = param as s6.w_2
            s6.u_2.d(semanticsReceiver, 0)
            Unit as R
        }

        2 -> {
            val item = param as OptionItem
            item.value as R
        }

        else -> null as R
    }
}
