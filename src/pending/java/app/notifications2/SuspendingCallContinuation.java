/*
 * Continuation frame used to resume GuardedEmitter.emit. Each resumption stores the result, sets
 * the sign bit of label and calls emit again with null and this frame.
 */
package app.notifications2;

import app.feed.GuardedEmitter;
import continuations.BaseContinuation;
import coroutines.Continuation;

public final class SuspendingCallContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final GuardedEmitter owner;

    public SuspendingCallContinuation(GuardedEmitter notificationsViewLifecycleLogger, Continuation frame) {
        super(frame);
        this.owner = notificationsViewLifecycleLogger;
    }

    @Override // continuations.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the low bits that emit keeps in
        // label are preserved.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
