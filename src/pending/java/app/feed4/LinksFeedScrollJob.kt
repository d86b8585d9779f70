/*
 * A coroutine body that gets the fragment's impression tracker and suspends in its listen call on
 * the list state, passing 0.9f. b makes a fresh copy bound to a new completion, and invoke runs
 * that copy from stage 0.
 */
package app.feed4

import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment

/**
 * **LinksFeedScrollJob** — Hands the feed's list state to the fragment's impression tracker.
 */
class LinksFeedScrollJob(
    @JvmField val fragment: LinksFeedFragment,
    @JvmField val scrollState: t4.h0_2,
    completion: tk.a_2?,
) : vk.i_2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Stage 0 starts listening. Stage 1 means listen suspended and this is the resume. Any other
     * value throws.
     */
    @JvmField
    var stage = 0

    override fun b(value: Any?, completion: tk.a_2?): tk.a_2 {
        return LinksFeedScrollJob(fragment, scrollState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (b(p1 as sn.d0_2, p2 as tk.a_2) as LinksFeedScrollJob).t(Unit)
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
            val tracker = fragment.impressionTracker.value
            // stage is set before listen is called, so a resumed call takes the stage-1 path and
            // returns Unit without listening again.
            stage = 1
            if (tracker.listen(scrollState, 0.9f, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
