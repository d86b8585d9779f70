package app.feed2

import androidx.lifecycle.u1_2
import app.article2.d0_2

/** Collects the merged popup flow while the host is resumed. */
class ResumedCollector(
    @JvmField val coordinator: PopupCoordinator,
    completion: tk.a_2<Any?>?,
    @JvmField val flow: vn.h_2<*>
) : vk.i_2(2, completion), Function2<d0_2, tk.a_2<*>, Any?> {

    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?, completion: tk.a_2<*>): tk.a_2<Unit> {
        return ResumedCollector(coordinator, completion as tk.a_2<Any?>, flow)
    }

    override fun invoke(scope: d0_2, completion: tk.a_2<*>): Any? {
        return (b(scope, completion) as ResumedCollector).t(Unit)
    }

    /**
     * Label 0 starts collecting, and label 1 means the collection came back after suspending. Any
     * other label throws. Label is set to 1 before the call, so a resumption lands in the right
     * branch.
     */
    override fun t(result: Any?): Any? {
        val suspended = uk.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pk.m_2.b(result)
        } else {
            pk.m_2.b(result)
            val coordinator = this.coordinator
            val lifecycle = coordinator.host.h0
            val state = androidx.lifecycle.t_2.RESUMED
            val block = PopupFlowCollector(coordinator, null, flow)
            this.label = 1
            // When the call suspends, the suspend marker goes back up, and a resumption re-enters
            // t() with label 1.
            if (u1_2.j0(lifecycle, state, block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
