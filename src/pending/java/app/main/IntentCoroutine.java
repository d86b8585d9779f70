/*
 * Runs MainActivity.handleIntent for a captured intent as a two-argument suspend lambda. invoke
 * uses create to build a fresh instance bound to the given continuation, then runs invokeSuspend
 * once with Unit. The body finishes without suspending and returns Unit.
 */
package app.main;

import ai.zalvilix.wire.MainActivity;

import android.content.Intent;

import app.article2.CoroutineScope;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendLambda;

import results.ResultHolder;

public final class IntentCoroutine extends SuspendLambda implements Function2 {
    public final MainActivity activity;
    public final Intent intent;

    public IntentCoroutine(Intent intent, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the captured intent and activity carry over to the
        // new instance.
        return new IntentCoroutine(this.intent, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope, or the cast throws ClassCastException.
        return ((IntentCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(result);
        Intent intent = this.intent;
        // A null intent is skipped and the call still ends with Unit.
        if (intent != null) {
            MainActivity.handleIntent(this.activity, intent);
        }
        return Unit.INSTANCE;
    }
}
