package app.ui.content

class ClosedStateCollector(
    @JvmField val state: u1_2,
    completion: tk.a_2?,
) : vk.i_2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun b(value: Any?, completion: tk.a_2): tk.a_2 {
        return ClosedStateCollector(state, completion)
    }

    override fun j(o: Any?, o1: Any?): Any? {
        return (b(o as sn.d0_2, o1 as tk.a_2) as ClosedStateCollector).t(Unit)
    }

    /**
     * Label 1 is set before j0, so a resume after suspension only returns Unit. Any other label
     * throws IllegalStateException.
     */
    override fun t(result: Any?): Any? {
        val suspended = uk.a_2.COROUTINE_SUSPENDED
        val current = label
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pk.m_2.b(result)
        } else {
            pk.m_2.b(result)
            label = 1
            val closed = v1_2.Closed
            val owner = state.a
            val outcome = vh.b_2.j0(owner.k.i(), owner, closed, this)
            if (outcome == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
