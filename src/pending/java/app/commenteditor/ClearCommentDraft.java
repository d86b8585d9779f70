/*
 * Coroutine body that, when run, calls activate on the ColorSpec captured as controller and then
 * returns Unit without suspending. invoke makes a fresh instance through create carrying the same
 * controller and starts it with Unit as its result, so every run performs exactly one activate
 * call.
 */
package app.commenteditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.article2.CoroutineScope;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import results.ResultHolder;

import style.ColorSpec;

public final class ClearCommentDraft extends SuspendLambda implements Function2 {

    public final ColorSpec controller;

    public ClearCommentDraft(ColorSpec colorSpec, Continuation cont) {
        super(2, cont);
        this.controller = colorSpec;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCommentDraft(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCommentDraft) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.checkResult(result);
        this.controller.activate();
        return Unit.INSTANCE;
    }

}
