/*
 * Holds the state of a suspended ApiClient.request call. When resumed, it stores the incoming
 * result, sets the sign bit of its label and calls ApiClient.request again with itself as the
 * continuation.
 */
package app.network;

import app.executor.ApiClient;
import coroutines.Continuation;
import suspending.BaseContinuation;

public final class ApiCallContinuation extends BaseContinuation {

    public Object result;
    public int label;

    public ApiCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ApiClient.request(null, this);
    }
}
