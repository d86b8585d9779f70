/*
 * Saves the suspended state of PagingStateHolder.loadNextPage. On resume it stores the result,
 * sets the sign bit of label (Integer.MIN_VALUE) and re-enters loadNextPage with itself, so label
 * 1 becomes 0x80000001.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendGetContinuation extends ContinuationImpl {
    public int label;
    public final PagingStateHolder owner;
    public PagingStateHolder stateMachine;
    public Object result;

    public SuspendGetContinuation(PagingStateHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadNextPage(this);
    }
}
