/*
 * A suspend lambda run as a two-state machine. invoke builds a fresh copy bound to the given
 * continuation and starts it with t. At label 0, t writes a non-null value into state.n, then
 * calls flow.I with state.p, state.b() and itself as continuation. If that call suspends, label 1
 * lets the later resumption finish with Unit.
 */
package app.ui.content

class ValueUpdateLambda(
    @JvmField val value: Any?,
    @JvmField val state: n_2,
    @JvmField val flow: cl.l_2,
    completion: tk.a_2?,
) : vk.i_2(1, completion), Function1<Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun invoke(o: Any?): Any? {
        val completion = o as tk.a_2
        return ValueUpdateLambda(value, state, flow, completion).t(Unit)
    }

    override fun t(result: Any?): Any? {
        val suspended = uk.a_2.COROUTINE_SUSPENDED
        val current = label
        if (current != 0) {
            if (current != 1) {
                // Any label other than 0 or 1 means t was resumed without a start through invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pk.m_2.b(result)
        } else {
            pk.m_2.b(result)
            val it = value
            if (it != null) {
                state.n.setValue(it)
            }
            val target = state.p
            val map = state.b()
            // label is set before flow.I so that a resumption after suspension takes the label 1
            // path and skips the state write.
            label = 1
            if (flow.I(target, map, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
