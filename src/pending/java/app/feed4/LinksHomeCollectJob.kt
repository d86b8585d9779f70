/*
 * A coroutine body that builds a flow with pd.c_2.p3 from a PagerStateReader over the pager state,
 * passing 3, then collects it with a FeedCollector built from 3 and the fragment. It suspends
 * until that b call returns.
 */
package app.feed4

import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import common.FeedCollector
import pager.PagerStateReader

/**
 * **LinksHomeCollectJob** — Collects a flow read from the pager state and passes its values to the fragment.
 */
class LinksHomeCollectJob(
    @JvmField val fragment: LinksHomeFragment,
    @JvmField val scrollState: u4.h0_2,
    completion: tk.a_2?,
) : vk.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var stage = 0

    /**
     * b copies fragment and state into a new instance bound to the given completion. invoke starts
     * that copy, never this instance.
     */
    override fun b(value: Any?, completion: tk.a_2?): tk.a_2 {
        val state = scrollState
        return LinksHomeCollectJob(fragment, state, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (b(p1 as sn.d0_2, p2 as tk.a_2) as LinksHomeCollectJob).t(Unit)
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
            val flow = pd.c_2.p3(PagerStateReader(scrollState, 3))
            val handler = FeedCollector(3, fragment)
            // Stage 1 is stored before collecting, so a resumption only checks the result and
            // returns Unit instead of starting a second collection.
            stage = 1
            if (flow.b(handler, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
