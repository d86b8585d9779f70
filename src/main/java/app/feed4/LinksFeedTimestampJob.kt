package app.feed4

import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment

/**
 * **LinksFeedTimestampJob** — Stores the current time on the fragment, then fetches the feed data.
 */
class LinksFeedTimestampJob(
    @JvmField val fragment: LinksFeedFragment,
    completion: tk.a_2?,
) : vk.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var stage = 0

    override fun b(value: Any?, completion: tk.a_2?): tk.a_2 {
        return LinksFeedTimestampJob(fragment, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (b(p1 as sn.d0_2, p2 as tk.a_2) as LinksFeedTimestampJob).t(Unit)
    }

    override fun t(result: Any?): Any? {
        val suspended = uk.a_2.COROUTINE_SUSPENDED
        val label = stage
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pk.m_2.b(result)
        } else {
            pk.m_2.b(result)
            val currentTimeMillis = System.currentTimeMillis()
            val fragment = fragment
            // The time is stored before fetch starts, so lastRefreshedAt marks when the refresh
            // began and stays set even if fetch then throws.
            fragment.lastRefreshedAt = currentTimeMillis
            val value = fragment.feedData.value
            // Set before fetch, so a resume goes to stage 1 and does not fetch again.
            stage = 1
            if (value.fetch(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
