/*
 * A one-argument suspend block that calls f(0, 0) once on its q4.a0_2 repository and propagates
 * COROUTINE_SUSPENDED if that call suspends. invoke builds a fresh instance bound to the given
 * continuation before running t.
 */
package app.feed4

import kotlin.Unit
import app.usercontent.t1_2

class RefreshFeedCoroutine(
    val repository: q4.a0_2,
    completion: tk.a_2?
) : vk.i_2(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as tk.a_2
        return RefreshFeedCoroutine(this.repository, continuation).t(Unit)
    }

    override fun t(p1: Any?): Any? {
        val coroutinesSuspend = uk.a_2.COROUTINE_SUSPENDED
        val s = this.label
        if (s != 0) {
            if (s != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pk.m_2.b(p1)
        } else {
            pk.m_2.b(p1)
            // label is set to 1 before f is called, so a resume after suspension takes the other
            // branch and returns Unit.
            this.label = 1
            val saver: t1_2 = q4.a0_2.v
            // scroll back to the first item
            if (this.repository.f(0, 0, this) === coroutinesSuspend) {
                return coroutinesSuspend
            }
        }
        return Unit
    }
}
