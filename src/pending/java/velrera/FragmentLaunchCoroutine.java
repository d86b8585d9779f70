/*
 * A coroutine body that starts a FetchTopicsCoroutine inside the scope it was started with,
 * passing the fragment, its config state and its topic holder. It returns Unit without waiting for
 * that child. create supplies the scope, so invokeSuspend must only run on an instance made by
 * create.
 */
package velrera;

import ai.zalvilix.wire.velrera.PopupVelreRaFragment;

import continuations.Continuation;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import launcher.ComposeRuntime;

import results.ResultHolder;

import runtime.MutableState;
import runtime.ScopeHolder;

import app.article2.CoroutineScope;

public final class FragmentLaunchCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set by create to the receiving CoroutineScope; it stays null on an instance built directly
     * by the constructor.
     */
    public Object scope;
    public final PopupVelreRaFragment fragment;
    public final MutableState config;
    public final ScopeHolder topic;

    public FragmentLaunchCoroutine(PopupVelreRaFragment popupVelreRaFragment, MutableState mutableState, ScopeHolder scopeHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = popupVelreRaFragment;
        this.config = mutableState;
        this.topic = scopeHolder;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        MutableState mutableState = this.config;
        ScopeHolder scopeHolder = this.topic;
        FragmentLaunchCoroutine fragmentLaunchCoroutine = new FragmentLaunchCoroutine(this.fragment, mutableState, scopeHolder, continuation);
        fragmentLaunchCoroutine.scope = object;
        return fragmentLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast to CoroutineScope here, so any other receiver fails before
        // any work is done.
        return ((FragmentLaunchCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in is rethrown before anything is launched.
        ResultHolder.throwOnFailure(object);
        ComposeRuntime.launch((CoroutineScope) this.scope, null, 0, new FetchTopicsCoroutine(this.fragment, this.config, this.topic, null), 3);
        return Unit.INSTANCE;
    }
}
