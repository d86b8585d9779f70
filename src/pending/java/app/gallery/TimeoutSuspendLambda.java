/*
 * Suspend lambda of two arguments whose body calls ResultHolder.throwOnFailure on the result and
 * then returns Unit. invoke takes the long from the w5.c_2 argument, wraps it in a new w5.c_2 and
 * passes it to b. b ignores it and binds a fresh instance to the continuation before t runs.
 */
package app.gallery;

import app.util.result.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeoutSuspendLambda extends vk.i_2 implements Function2 {
    @Override
    public final tk.a_2 b(Object value, tk.a_2 completion) {
        return new TimeoutSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        long packedValue = ((w5.c_2) o).a;
        tk.a_2 completion = (tk.a_2) o1;
        return ((TimeoutSuspendLambda) b(new w5.c_2(packedValue), completion)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public TimeoutSuspendLambda(int arity, tk.a_2 completion) {
        super(arity, completion);
    }
}
