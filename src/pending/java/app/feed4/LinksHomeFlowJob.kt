/*
 * A coroutine body that turns the fragment's tabSelection into a flow with `in`.w_2.r0 and
 * collects it with a FeedCollector built from 4 and the pager state. The state machine is the same
 * as in the other jobs: stage 0 starts, stage 1 resumes, anything else throws.
 */
package app.feed4

import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import common.FeedCollector

/**
 * **LinksHomeFlowJob** — Collects the fragment's tab selection as a flow and passes its values on with the pager state.
 */
class LinksHomeFlowJob(
    @JvmField val fragment: LinksHomeFragment,
    @JvmField val scrollState: u4.h0_2,
    completion: tk.a_2?,
) : vk.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var stage = 0

    /**
     * Each invoke runs on a fresh copy from b, so stage always starts at 0 for a new run.
     */
    override fun b(value: Any?, completion: tk.a_2?): tk.a_2 {
        return LinksHomeFlowJob(fragment, scrollState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (b(p1 as sn.d0_2, p2 as tk.a_2) as LinksHomeFlowJob).t(Unit)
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
            val flow = `in`.w_2.r0(fragment.tabSelection)
            val handler = FeedCollector(4, scrollState)
            // stage becomes 1 before b is called, so a resume after suspension returns Unit
            // directly.
            stage = 1
            if (flow.b(handler, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
