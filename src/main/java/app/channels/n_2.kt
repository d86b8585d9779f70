package app.channels

/**
 * The failed state of a channel result (o_2): no element. m_2 is its closed form with a cause.
 */
open class n_2 {
    override fun toString(): String = "Failed"
}
