/*
 * Variant 1 tests whether the input equals parameter; 2 to 5 require a Number and return
 * parameter; others prepend parameter to the input list.
 */
package app.ui.widgets

import kotlin.jvm.internal.Lambda

class SwitchFunction1(@JvmField val variant: Int, @JvmField val parameter: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? = when (variant) {
        1 -> t == parameter
        2, 3, 4, 5 -> {
            (t as Number).toInt()
            parameter
        }
        else -> listOf(parameter) + t as List<*>
    }
}
