/*
 * Runs a stored v5.l_2 action's a() method as a coroutine body. invoke builds a fresh copy holding
 * the same action through b and calls t on it directly. t passes result to pk.m_2.b, runs the
 * action once and returns Unit.
 */
package app.nux2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredActionInvoker extends vk.i_2 implements Function2 {
    public final v5.l_2 action;

    public DeferredActionInvoker(v5.l_2 action, tk.a_2 continuation) {
        super(2, continuation);
        this.action = action;
    }
    @Override
    public final Object t(Object result) {
        uk.a_2 intent = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(result);
        this.action.a();
        return Unit.INSTANCE;
    }
    @Override
    public final tk.a_2 b(Object instance, tk.a_2 result) {
        return new DeferredActionInvoker(action, result);
    }
    @Override
    public final Object invoke(Object event, Object continuation) {
        return ((DeferredActionInvoker) b((sn.d0_2) event, (tk.a_2) continuation)).t(Unit.INSTANCE);
    }
}
