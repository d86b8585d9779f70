/*
 * Coroutine body that calls a() once on the captured refresher and completes with Unit without
 * suspending.
 */
package app.feed.menu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public final v5.l_2 $refresher;

    public RefreshCoroutine(v5.l_2 refresher, Continuation continuation) {
        super(2, continuation);
        this.$refresher = refresher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.$refresher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to sn.d0_2 but not otherwise used.
        return ((RefreshCoroutine) create((sn.d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the refresher is touched.
        ResultKt.throwOnFailure(obj);
        this.$refresher.a();
        return Unit.INSTANCE;
    }
}
