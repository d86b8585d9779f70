/*
 * A two-argument suspend block that clears feedState.visibleState to null, calls sn.k0_2.a(120L),
 * then sets the separate visibleState to true. The final assignment runs on both paths: directly
 * when that call does not suspend, or after resuming with label 1.
 */
package app.feed4

import kotlin.Unit

class ResetFlagAfterDelay(
    val feedState: PagingStateHolder,
    val visibleState: h5.k1_2,
    completion: tk.a_2?
) : vk.i_2(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun b(p1: Any?, p2: tk.a_2?): tk.a_2 {
        return ResetFlagAfterDelay(this.feedState, this.visibleState, p2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.b(p1 as sn.d0_2, p2 as tk.a_2) as ResetFlagAfterDelay).t(Unit)
    }

    override fun t(p1: Any?): Any? {
        val coroutinesSuspend = uk.a_2.COROUTINE_SUSPENDED
        val i = this.label
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pk.m_2.b(p1)
        } else {
            pk.m_2.b(p1)
            this.feedState.visibleState.value = null
            this.label = 1
            if (sn.k0_2.a(120L, this) === coroutinesSuspend) {
                return coroutinesSuspend
            }
        }
        this.visibleState.value = true
        return Unit
    }
}
