/*
 * Runs repository.w(request) as one suspendable step driven by label: at 0 it starts the call and
 * moves to 1, and a resume at 1 finishes with Unit. Any other label throws. invoke builds a fresh
 * instance through b and starts it with Unit.
 */
package app.feed3

class FetchArticleCoroutine(
    @JvmField val repository: r2_2,
    @JvmField val request: q4.a0_2,
    continuation: tk.a_2?
) : vk.i_2(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun t(obj: Any?): Any? {
        val suspended: Any = uk.a_2.COROUTINE_SUSPENDED
        val label: Int = this.label
        if (label != 0) if (label == 1) pk.m_2.b(obj) else
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        else {
            pk.m_2.b(obj)
            this.label = 1
            // If w suspends, its marker is returned and the later resume arrives with label 1.
            if (repository.w(request, this) === suspended) return suspended
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (b(p1 as sn.d0_2?, p2 as tk.a_2?) as FetchArticleCoroutine).t(Unit)

    override fun b(obj: Any?, continuation: tk.a_2?): tk.a_2 =
        FetchArticleCoroutine(repository, request, continuation)
}
