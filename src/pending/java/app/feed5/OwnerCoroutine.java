/*
 * Runs the captured handler's handle method once per execution of its body. invoke builds a fresh
 * instance through b, which keeps the same handler and takes the second argument, then calls t
 * with Unit.INSTANCE.
 */
package app.feed5;

import app.util.lazy.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs the handler's action once.
 */
public final class OwnerCoroutine extends vk.i_2 implements Function2 {

    public final ResponseHandler owner;

    public OwnerCoroutine(ResponseHandler owner0, tk.a_2 completion) {
        super(2, completion);
        this.owner = owner0;
    }

    @Override
    public final tk.a_2 b(Object value, tk.a_2 completion) {
        return new OwnerCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OwnerCoroutine) b((sn.d0_2) p1, (tk.a_2) p2)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        // The incoming result goes to throwOnFailure before handle runs.
        ResultHolder.throwOnFailure(result);
        owner.handle();
        return Unit.INSTANCE;
    }
}
