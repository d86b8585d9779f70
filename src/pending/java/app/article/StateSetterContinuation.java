/*
 * Continuation for GuardedEmitter.emit: on resume it saves the result, sets the sign bit of label
 * while keeping its lower bits, and calls emit again with a null value and itself.
 */
package app.article;

import coroutine.SuspendContinuation;

import app.feed.GuardedEmitter;

import suspending.BaseContinuation;

public final class StateSetterContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final GuardedEmitter owner;

    public StateSetterContinuation(GuardedEmitter GuardedEmitter, SuspendContinuation continuation) {
        super(continuation);
        owner = GuardedEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.emit((Object) null, this);
    }
}
