package app.compose.lambdas

import app.grid.IntPair
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Multiplies by [factor], queries an intrinsic size with it, or subtracts it
 * from a position, depending on [mode].
 */
class IndexedScaleFunction(val factor: Int, val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Modes 2 and 6 query min width, 3 and 7 max width, 4 and 8 min height, and 5 and 9 max
     * height. All four queries pass the factor.
     */
    fun lookupIndex(q: IntrinsicMeasurable): Int? = when(mode) {
        2,6 -> q.minIntrinsicWidth(factor)
        3,7 -> q.maxIntrinsicWidth(factor)
        4,8 -> q.minIntrinsicHeight(factor)
        else -> q.maxIntrinsicHeight(factor)
    }

    override fun invoke(p: Any?): Any? = when(mode) {
        // Int multiplication wraps on overflow. With factor 3, an input of 5 gives 15 in mode 0
        // and -15 in mode 1.
        0 -> (p as Number).toInt() * factor
        1 -> (p as Number).toInt() * factor * -1
        2, 3, 4, 5 -> lookupIndex(p as IntrinsicMeasurable)
        6, 7, 8, 9 -> lookupIndex(p as IntrinsicMeasurable)
        else -> (p as IntPair).first - factor
    }
}
