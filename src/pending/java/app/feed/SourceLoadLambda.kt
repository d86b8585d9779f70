/*
 * Coroutine body whose progress is kept in state: the first call to t sets state to 1 and passes
 * itself as continuation to source.f. If that call suspends, t returns the suspension marker and
 * is called again later with state 1, which ends with Unit. j builds a fresh instance through b
 * and runs it, so each invocation starts from state 0.
 */
package app.feed

/**
 * Coroutine body that scrolls [source] back to the first item.
 */
@Suppress("UNCHECKED_CAST")
class SourceLoadLambda(
    val source: q4.a0_2,
    continuation: tk.a_2<Any?>?,
) : vk.i_2(2, continuation),
    Function2<Any?, Any?, Any?> {
    var state = 0

    override fun b(value: Any?, continuation: tk.a_2<*>): tk.a_2<Unit> =
        SourceLoadLambda(source, continuation as tk.a_2<Any?>)

    override fun j(value: Any?, continuation: Any?): Any? =
        (b(value, continuation as tk.a_2<*>) as SourceLoadLambda).t(Unit)

    override fun t(result: Any?): Any? {
        val coroutineSuspended = uk.a_2.COROUTINE_SUSPENDED
        val current = this.state
        if (current != 0) {
            if (current != 1) {
                // Any state other than 0 or 1 is rejected.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pk.m_2.b(result)
        } else {
            pk.m_2.b(result)
            // state is set before the call so that a resumption after suspension takes the state 1
            // path instead of calling again.
            this.state = 1
            q4.a0_2.v
            if (source.f(0, 0, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
