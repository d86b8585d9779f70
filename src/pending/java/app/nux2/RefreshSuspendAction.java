/*
 * Coroutine body that calls refresh on the ColorSpec it was created with, once per run. invoke
 * builds a fresh copy bound to the same target through create and runs it immediately with Unit.
 * No step suspends, so it returns Unit right after the call.
 */
package app.nux2;

import actions.ColorSpec;

import continuations.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultHolder;

import app.article2.CoroutineScope;

/**
 * Coroutine that calls {@link ColorSpec#refresh()} on its target once.
 */
public final class RefreshSuspendAction extends SuspendLambda implements Function2 {
    public final ColorSpec target;

    public RefreshSuspendAction(ColorSpec colorSpec, Continuation continuation) {
        super(2, continuation);
        this.target = colorSpec;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSuspendAction(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshSuspendAction) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before refresh, so refresh does not run
        // after a failure.
        ResultHolder.throwOnFailure(obj);
        this.target.refresh();
        return Unit.INSTANCE;
    }
}
