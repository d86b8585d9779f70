/*
 * Calls apply on the stored ColorSpec and finishes with Unit. create makes a new instance with the
 * same ColorSpec and the given continuation, and invoke passes the scope and continuation to
 * create and then runs invokeSuspend, so the spec is applied once per call. No step suspends.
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

public final class ClearSessionRunner extends SuspendLambda implements Function2 {
    public final ColorSpec colorSpec;

    public ClearSessionRunner(ColorSpec colorSpec, Continuation continuation) {
        this.colorSpec = colorSpec;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ClearSessionRunner(this.colorSpec, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ClearSessionRunner) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure it is rethrown here and apply is skipped.
        ResultHolder.throwOnFailure(object);
        this.colorSpec.apply();
        return Unit.INSTANCE;
    }
}
