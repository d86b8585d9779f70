/*
 * Coroutine body whose only effect is to reset the captured ColorSpec and return Unit. invoke
 * creates a fresh instance carrying the same target and runs invokeSuspend right away, which
 * completes in one step without suspending.
 */
package app.claim.flow;

import app.article2.CoroutineScope;

import colors.ColorSpec;

import coroutine.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultHolder;

import suspending.SuspendLambda;

public final class ResetStateContinuation extends SuspendLambda implements Function2 {
    public final ColorSpec target;

    /**
     * Holds a reference to the caller's ColorSpec rather than a copy, so the reset is seen by
     * everything holding that same object.
     */
    public ResetStateContinuation(ColorSpec target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ResetStateContinuation(this.target, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetStateContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown, and in that case reset is never called.
        ResultHolder.throwOnFailure(result);
        this.target.reset();
        return Unit.INSTANCE;
    }
}
