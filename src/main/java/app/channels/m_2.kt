package app.channels

/**
 * Represents the closed state of the channel, with the given close cause [a].
 */
internal class m_2(
    @JvmField val a: Throwable?
) : n_2() {
    /**
     * Equality uses only the cause, so two null-cause states are equal.
     */
    override fun equals(other: Any?): Boolean = other is m_2 && a == (other as m_2).a
    /**
     * A null cause hashes to 0.
     */
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = "Closed($a)"
}
