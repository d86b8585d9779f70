/*
 * A two-argument suspend block that reads the fragment's visibleState as a ChallengeVisibility on
 * its first run. It passes scrollState and a 0.9f threshold to collectVisibility and returns
 * COROUTINE_SUSPENDED if that call suspends; label records whether the block has started.
 */
package app.feed4

import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import kotlin.Unit
import visibility.ChallengeVisibility

class AnimateFeedScrollCoroutine(
    val fragment: LinksFeedFragment,
    val scrollState: q4.a0_2,
    completion: tk.a_2?
) : vk.i_2(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun b(p1: Any?, p2: tk.a_2?): tk.a_2 {
        return AnimateFeedScrollCoroutine(this.fragment, this.scrollState, p2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.b(p1 as sn.d0_2, p2 as tk.a_2) as AnimateFeedScrollCoroutine).t(Unit)
    }

    override fun t(p1: Any?): Any? {
        val coroutinesSuspend = uk.a_2.COROUTINE_SUSPENDED
        val s = this.label
        // label 0 means first entry and 1 means resumed after collectVisibility suspended; any
        // other value throws.
        if (s != 0) {
            if (s != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pk.m_2.b(p1)
        } else {
            pk.m_2.b(p1)
            val visibility = this.fragment.visibleState.value as ChallengeVisibility
            this.label = 1
            if (visibility.collectVisibility(this.scrollState, 0.9f, this) === coroutinesSuspend) {
                return coroutinesSuspend
            }
        }
        return Unit
    }
}
