/*
 * Writes an Int derived from its argument into a c3_2 target through j, with kind choosing the
 * conversion: a number as is, the upper half of a coordinates size, or one half of a packed g7.j_2
 * value.
 */
package app.feed.article

import h5.c3_2
import h5.i1_2
import k6.v_2
import kotlin.jvm.internal.Lambda

class IndexSetterLambda(
    @JvmField val target: i1_2,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    // Stores one half of a packed size: the upper 32 bits for kind 2, the lower 32 bits otherwise.
    fun applySize(packedSize: Long) {
        when (kind) {
            // For packedSize = (100L shl 32) or 200L, kind 2 stores 100 and any other kind stores
            // 200.
            2 -> (target as c3_2).j((packedSize shr 32).toInt())
            else -> (target as c3_2).j((packedSize and 0xffffffffL).toInt())
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val intValue = (value as Number).toInt()
                (target as c3_2).j(intValue)
            }
            1 -> {
                val coordinates = value as v_2
                val size = coordinates.G()
                (target as c3_2).j((size shr 32).toInt())
            }
            2 -> applySize((value as g7.j_2).a)
            else -> applySize((value as g7.j_2).a)
        }
    }
}
