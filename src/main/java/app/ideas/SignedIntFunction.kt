/*
 * A one-argument function object whose behaviour is fixed by mode, with one shared instance per
 * mode in the companion. Modes 0 and 1 return an integer unchanged, 2 and 3 negate it, and any
 * other mode takes a String and returns Unit.
 */
package app.ideas

import kotlin.jvm.internal.Lambda

class SignedIntFunction(private val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val IDENTITY = SignedIntFunction(0)

        @JvmField
        val IDENTITY_COPY = SignedIntFunction(1)

        @JvmField
        val NEGATE = SignedIntFunction(2)

        @JvmField
        val NEGATE_COPY = SignedIntFunction(3)

        @JvmField
        val STRING_CONSUMER = SignedIntFunction(4)
    }

    /**
     * For example, map(5) gives 5 in mode 0 and -5 in mode 2; modes above 3 also negate.
     */
    fun map(value: Int): Int = when (mode) {
        0 -> value
        1 -> value
        2 -> -value
        else -> -value
    }

    // Modes 0-3 map a number; any other mode takes a string and ignores it.
    override fun invoke(p1: Any?): Any? = when (mode) {
        // The argument must be a Number; toInt truncates, so 2.9 becomes 2 before mapping.
        0, 1, 2, 3 -> map((p1 as Number).toInt())
        else -> {
            p1 as String
            Unit
        }
    }
}
