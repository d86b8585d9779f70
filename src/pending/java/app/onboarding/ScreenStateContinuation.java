/*
 * Continuation whose fields hold the callback, state, fragment and label of a suspended
 * saveProfile call; on resume it stores the result, sets the sign bit of label and calls
 * AccountScreensKt.saveProfile again with itself as the continuation and null for every other
 * argument.
 */
package app.onboarding;

import ai.zalvilix.wire.common.fragment.WireFragment;

import continuations.Continuation;

import coroutines.BaseContinuation;

import kotlin.jvm.functions.Function0;

import runtime.MutableState;

import app.article2.AccountScreensKt;

public final class ScreenStateContinuation extends BaseContinuation {
    public Function0 onDone;
    public Object result;
    public int label;
    public MutableState state;
    public WireFragment fragment;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return AccountScreensKt.saveProfile(null, null, null, null, null, null, null, this);
    }

    public ScreenStateContinuation(Continuation continuation) {
        super(continuation);
    }
}
