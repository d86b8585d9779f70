/*
 * A coroutine body that, when run in a CoroutineScope, launches one DelayedInvokeCoroutine child
 * carrying the captured delay, duration, action and long-state values, then finishes at once
 * without suspending. create builds a fresh copy bound to a scope, invoke chains create and
 * invokeSuspend, and invokeSuspend does the launch.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableLongState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 action;
    /**
     * Set only by create. An instance made straight from the constructor has no scope and must go
     * through create before invokeSuspend.
     */
    public Object scope;
    public final long delayMillis;
    public final long durationMillis;
    public final MutableLongState controller;


    public LaunchLambda(long delayMillis, long durationMillis, Function0 action, MutableLongState controller, Continuation completion) {
        super(2, completion);
        this.delayMillis = delayMillis;
        this.durationMillis = durationMillis;
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {

        LaunchLambda lambda = new LaunchLambda(this.delayMillis, this.durationMillis, this.action, this.controller, completion);
        lambda.scope = scope;

        return lambda;
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchLambda) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything is launched.
        ResultKt.throwOnFailure(result);

        CoroutineScope launchScope = (CoroutineScope) this.scope;
        // The child runs in the scope's context, so cancelling that scope also cancels the delayed
        // work. This body returns Unit right after launching.
        BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedInvokeCoroutine(this.delayMillis, this.durationMillis, this.action, this.controller, null));

        return Unit.INSTANCE;
    }
}
