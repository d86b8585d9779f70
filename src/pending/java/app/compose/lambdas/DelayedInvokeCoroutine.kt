package app.compose.lambdas

import h5.e3_2
import h5.j1_2
import app.article2.d0_2
import app.article2.k0_2
import tk.a_2

/* synthetic */ class DelayedInvokeCoroutine(
    val delayMillis: Long,
    val targetValue: Long,
    val callback: Function0<Unit>,
    val target: j1_2,
    continuation: a_2?
) : vk.i_2(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun b(o: Any?, continuation: a_2): a_2 {
        return DelayedInvokeCoroutine(delayMillis, targetValue, callback, target, continuation)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Each invoke builds a fresh instance whose label is 0, so the delay always runs first.
        return (b(o as d0_2, o1 as a_2) as DelayedInvokeCoroutine).t(Unit)
    }

    override fun t(o: Any?): Any? {
        val suspended = uk.a_2.COROUTINE_SUSPENDED
        val state = label
        // A label of 0 means the first run and 1 means resumed after the delay. Any other value
        // throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pk.m_2.b(o)
        } else {
            pk.m_2.b(o)
            // The label is set before suspending, so the resume skips straight to the write.
            label = 1
            // Wait before writing the target value and running the callback
            if (k0_2.a(delayMillis, this) === suspended) {
                return suspended
            }
        }
        (target as e3_2).j(targetValue)
        callback.invoke()
        return Unit
    }
}
