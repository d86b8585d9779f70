/*
 * Holds the resume state for fetchShareLink. Each resume stores the delivered result, sets the top
 * bit of label and calls fetchShareLink again with this object as its continuation.
 */
package app.share;

import app.article2.AccountScreensKt;

import coroutines.BaseContinuation;
import tasks.Continuation;

public final class SuspendLoader extends BaseContinuation {
    public int label;
    public Object result;
    public String name;

    public SuspendLoader(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AccountScreensKt.fetchShareLink(null, null, this);
    }
}
