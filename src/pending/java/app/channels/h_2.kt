package app.channels

/**
 * Creates the segment after prev, on the same channel. prev.z must be non-null.
 */
object h_2 : Function2<Long, ChannelSegment<Any?>, ChannelSegment<Any?>> {
    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> =
        ChannelSegment(id, prev, prev.z!!, 0)
}
