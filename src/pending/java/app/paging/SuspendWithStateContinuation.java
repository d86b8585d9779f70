/*
 * Saves the suspended state of PagingStateHolder.fetchPage, with extra fields for an ApiResult and
 * a boolean.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.network.ApiResult;

public final class SuspendWithStateContinuation extends ContinuationImpl {
    public int label;
    public boolean savedFlag;
    public final PagingStateHolder owner;
    public ApiResult state;
    public PagingStateHolder stateMachine;
    public Object result;

    public SuspendWithStateContinuation(PagingStateHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // After marking label with its sign bit, resuming always passes false as fetchPage's first
        // argument, whatever value the first call used.
        return this.owner.fetchPage(false, this);
    }
}
