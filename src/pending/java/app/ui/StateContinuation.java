/*
 * Continuation for a suspended GuardedEmitter.emit call. On resume it saves the result, flags
 * labelState and calls emit again with itself.
 */
package app.ui;

import app.coroutines.internal.BaseContinuation;
import app.feed.GuardedEmitter;

public final class StateContinuation extends BaseContinuation {

    public Object result;

    public int labelState;

    public final GuardedEmitter owner;

    public StateContinuation(GuardedEmitter eventbusguardedemitter, app.coroutines.Continuation continuation) {
        owner = eventbusguardedemitter;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit (Integer.MIN_VALUE) lets emit tell this resumed call from a fresh one, so it
        // reuses this object.
        labelState = labelState | 0x80000000;
        return owner.emit(null, this);
    }
}
