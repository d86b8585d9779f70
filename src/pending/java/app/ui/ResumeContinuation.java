/*
 * Continuation for a suspended GuardedEmitter.emit call. Resuming stores the result, marks
 * labelState and re-enters emit with this object.
 */
package app.ui;

import app.coroutines.internal.BaseContinuation;
import app.feed.GuardedEmitter;

public final class ResumeContinuation extends BaseContinuation {

    public Object result;

    public int labelState;

    public final GuardedEmitter owner;

    public ResumeContinuation(GuardedEmitter eventbusguardedemitter, app.coroutines.Continuation continuation) {
        owner = eventbusguardedemitter;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the top bit (Integer.MIN_VALUE) marks this continuation as resumed, so emit can
        // reuse it rather than create another.
        labelState = labelState | 0x80000000;
        return owner.emit(null, this);
    }
}
