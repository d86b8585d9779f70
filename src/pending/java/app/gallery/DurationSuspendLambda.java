/*
 * Suspend lambda of two arguments whose body calls ResultHolder.throwOnFailure on the result and
 * then returns Unit. invoke takes the long from the w5.c_2 argument, wraps it in a new w5.c_2 and
 * asks b for a fresh instance bound to the continuation, then runs t on it. Because b ignores the
 * value, the number never reaches the body.
 */
package app.gallery;

import app.util.result.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DurationSuspendLambda extends vk.i_2 implements Function2 {
    @Override
    public final tk.a_2 b(Object value, tk.a_2 completion) {
        return new DurationSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        long packedValue = ((w5.c_2) o).a;
        tk.a_2 completion = (tk.a_2) o1;
        return ((DurationSuspendLambda) b(new w5.c_2(packedValue), completion)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public DurationSuspendLambda(int arity, tk.a_2 completion) {
        super(arity, completion);
    }
}
