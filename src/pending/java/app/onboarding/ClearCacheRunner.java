/*
 * Calls apply on the ColorSpec it was built with and then completes with Unit. create binds that
 * same ColorSpec to a new continuation, and invoke runs create and then invokeSuspend, so each
 * invocation applies the spec once on a fresh instance. Nothing in the body suspends.
 */
package app.onboarding;

import continuations.Continuation;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultHolder;

import app.article2.CoroutineScope;

import specs.ColorSpec;

public final class ClearCacheRunner extends SuspendLambda implements Function2 {
    public final ColorSpec colorSpec;

    public ClearCacheRunner(ColorSpec colorSpec, Continuation continuation) {
        this.colorSpec = colorSpec;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ClearCacheRunner(this.colorSpec, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ClearCacheRunner) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so apply is not reached.
        ResultHolder.throwOnFailure(object);
        this.colorSpec.apply();
        return Unit.INSTANCE;
    }
}
