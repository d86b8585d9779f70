package app.channels

/**
 * a is either an element or an m_2 closed state.
 */
@JvmInline
public value class o_2<out T>(public val a: Any?) {
    override fun toString(): String = when (a) {
        is m_2 -> a.toString() // "Closed(...)"
        else -> "Value($a)"
    }

    public companion object {
        val b = n_2()
    }
}
