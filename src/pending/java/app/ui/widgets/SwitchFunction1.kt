package app.ui.widgets

import collections.CollectionUtils2
import lambdas.ArityLambda

class SwitchFunction1(@JvmField val variant: Int, @JvmField val parameter: Any?) : ArityLambda(1), Function1<Any?, Any?> {
    /**
     * Variant 0 compares a CrawlRepository's key and 1 compares t itself. Variants 2 to 5 require
     * a number and return parameter. Others prepend parameter to a list.
     */
    override fun invoke(t: Any?): Any? = when (variant) {
        0 -> (t as CrawlRepository).key == parameter
        1 -> t == parameter
        2, 3, 4, 5 -> {
            (t as Number).toInt()
            parameter
        }
        else -> CollectionUtils2.prepend(parameter, t as List<*>)
    }
}
