/*
 * A suspend lambda that runs owner.execute with the captured page and executor. invoke builds a
 * fresh copy bound to the given completion through create, then starts that copy with Unit.
 * invokeSuspend checks the incoming result first, then returns whatever execute returns, and does
 * not suspend by itself.
 */
package app.network;

import app.article2.CoroutineScope;
import app.core.util.HttpRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultHolder;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;

public final class LoadSuspendFunction extends SuspendLambda implements Function2 {

    public final ApiRequest owner;
    public final HttpRequest page;
    public final MainThreadExecutor request;

    public LoadSuspendFunction(ApiRequest owner, HttpRequest page, MainThreadExecutor request, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.page = page;
        this.request = request;
    }

    @Override
    public final Continuation create(Object creator, Continuation completion) {
        // The creator argument is ignored; each call copies the three captured fields into a new
        // instance, so every run has its own continuation.
        return new LoadSuspendFunction(this.owner, this.page, this.request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadSuspendFunction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.checkResult(result);
        return this.owner.execute(this.page, this.request);
    }
}
