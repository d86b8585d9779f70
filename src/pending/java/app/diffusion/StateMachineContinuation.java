/*
 * Suspension state for GuardedEmitter.emit; resuming it re-enters emit with this object as its
 * continuation.
 */
package app.diffusion;

import app.feed.GuardedEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final GuardedEmitter this$0;

    public StateMachineContinuation(GuardedEmitter guardedemitter, Continuation continuation) {
        super(continuation);
        this.this$0 = guardedemitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so emit continues from its stored label rather than
        // treating this as a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
