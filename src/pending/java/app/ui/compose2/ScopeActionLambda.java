package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.article2.d0_2;

public final class ScopeActionLambda extends vk.i_2 implements Function2 {
    public final v5.l_2 action;

    public ScopeActionLambda(v5.l_2 action, tk.a_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final tk.a_2 b(Object value, tk.a_2 continuation) {
        // Each call gets a new instance bound to the new continuation, sharing the same action.
        return new ScopeActionLambda(this.action, continuation);
    }

    @Override
    public final Object j(Object p1, Object p2) {
        return ((ScopeActionLambda) b((d0_2) p1, (tk.a_2) p2)).t(Unit.a);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        // Rethrows if result carries a failure, so the action never runs after one.
        pk.m_2.b(result);
        // Runs the action directly and completes without suspending.
        action.a();
        return Unit.a;
    }
}
