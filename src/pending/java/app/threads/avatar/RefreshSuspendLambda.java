/*
 * Calls refresh once on the captured ColorSpec and completes without suspending. invoke builds a
 * fresh instance through create, which ignores the scope argument, and then runs invokeSuspend on
 * that instance.
 */
package app.threads.avatar;

import app.article2.CoroutineScope;

import coroutine.ContinuationHandle;
import coroutine.impl.SuspendLambda;
import coroutine.state.SuspendState;

import core.ResultHolder;

import graphics.ColorSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2 {
    public final ColorSpec refresher;

    public RefreshSuspendLambda(ColorSpec colorSpec, ContinuationHandle continuation) {
        super(2, continuation);
        this.refresher = colorSpec;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Only the captured refresher carries over to the new instance; the scope object is
        // dropped.
        return new RefreshSuspendLambda(this.refresher, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshSuspendLambda) create((CoroutineScope) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result, so refresh runs only on a normal
        // resume.
        ResultHolder.throwOnFailure(obj);
        this.refresher.refresh();
        return Unit.INSTANCE;
    }
}
