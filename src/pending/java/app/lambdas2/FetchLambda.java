/*
 * Suspend lambda that returns the result of execute() on the RequestSource, which t casts to
 * HttpCall, so any RequestSource that is not an HttpCall throws ClassCastException.
 */
package app.lambdas2;

import app.core.util.RequestSource;
import io.HttpCall;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchLambda extends vk.i_2 implements Function2 {
    public final RequestSource source;

    public FetchLambda(RequestSource requestSource, tk.a_2 continuation) {
        super(2, continuation);
        this.source = requestSource;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        // The scope argument is dropped, so only the source carries over to the new instance.
        return new FetchLambda(this.source, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((FetchLambda) b((sn.d0_2) obj, (tk.a_2) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        return ((HttpCall) this.source).execute();
    }
}
