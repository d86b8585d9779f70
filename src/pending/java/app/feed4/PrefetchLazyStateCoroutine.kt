/*
 * A one-argument suspend block that, on its first run, calls j on host.h with a fresh s4.i_2(0, 0,
 * scrollable, null). It returns COROUTINE_SUSPENDED when that call suspends and Unit otherwise,
 * and a resume with label 1 goes straight to Unit.
 */
package app.feed4

import kotlin.Unit

class PrefetchLazyStateCoroutine(
    val host: t4.h0_2,
    completion: tk.a_2?
) : vk.i_2(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as tk.a_2
        return PrefetchLazyStateCoroutine(this.host, continuation).t(Unit)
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
            this.label = 1
            val scrollable = this.host.h
            val defaultValue = s4.j_2.a
            var result = scrollable.j(s4.i_2(0, 0, scrollable, null), this)
            if (result !== coroutinesSuspend) {
                result = Unit
            }
            // Any result other than the suspend marker has already been replaced with Unit, so
            // this check passes only that marker through.
            if ((if (result !== coroutinesSuspend) Unit else result) === coroutinesSuspend) {
                return coroutinesSuspend
            }
        }
        return Unit
    }
}
