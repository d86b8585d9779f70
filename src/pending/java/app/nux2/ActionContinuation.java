/*
 * Two-argument body bound to a single target. invoke casts its arguments, builds a fresh copy
 * holding the same target through b, and runs that copy's t with Unit. t hands the result to
 * pk.m_2.b, then calls target.a() once and returns Unit.
 */
package app.nux2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionContinuation extends vk.i_2 implements Function2 {
    public final v5.l_2 target;

    public ActionContinuation(v5.l_2 target, tk.a_2 continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final tk.a_2 b(Object value, tk.a_2 continuation) {
        return new ActionContinuation(target, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionContinuation) b((sn.d0_2) scope, (tk.a_2) continuation)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(result);
        target.a();
        return Unit.INSTANCE;
    }
}
