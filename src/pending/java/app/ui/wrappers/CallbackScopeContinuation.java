package app.ui.wrappers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.article2.d0_2;

/**
 * Suspend block that calls the captured handle once and then completes.
 */
public final class CallbackScopeContinuation extends vk.i_2 implements Function2 {
    public final v5.l_2 callback;

    public CallbackScopeContinuation(v5.l_2 colorSpec, tk.a_2 continuation) {
        super(2, continuation);
        this.callback = colorSpec;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        return new CallbackScopeContinuation(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy, so every invocation runs the callback once on its own
        // instance.
        return ((CallbackScopeContinuation) b((d0_2) obj, (tk.a_2) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        this.callback.a();
        return Unit.INSTANCE;
    }
}
