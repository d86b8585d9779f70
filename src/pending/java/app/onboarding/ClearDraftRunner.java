/*
 * Applies the ColorSpec it was given and completes with Unit. create hands the same ColorSpec to a
 * new instance bound to the given continuation, and invoke chains create into invokeSuspend, so
 * every call applies the spec once on its own instance. The body has no suspension points.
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

public final class ClearDraftRunner extends SuspendLambda implements Function2 {
    public final ColorSpec colorSpec;

    public ClearDraftRunner(ColorSpec colorSpec, Continuation continuation) {
        this.colorSpec = colorSpec;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ClearDraftRunner(this.colorSpec, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ClearDraftRunner) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before apply runs.
        ResultHolder.throwOnFailure(object);
        this.colorSpec.apply();
        return Unit.INSTANCE;
    }
}
