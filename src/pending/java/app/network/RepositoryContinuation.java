/*
 * Holds the state of a suspended ApiRequest.executeSuspend call. When resumed, it records the
 * result, sets the sign bit of its label and calls its owner's executeSuspend with a null first
 * argument and itself.
 */
package app.network;

import coroutines.Continuation;
import suspending.BaseContinuation;

public final class RepositoryContinuation extends BaseContinuation {

    public Object result;
    public int label;
    public final ApiRequest owner;

    public RepositoryContinuation(ApiRequest owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeSuspend(null, this);
    }
}
