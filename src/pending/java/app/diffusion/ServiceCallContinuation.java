/*
 * Suspension state for JobIdCollector.fetchJobIds; resuming it re-enters that method with this
 * object.
 */
package app.diffusion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {

    public int label;
    public JobIdCollector L$0;
    public Object result;
    public final JobIdCollector this$0;

    public ServiceCallContinuation(JobIdCollector jobidcollector, Continuation continuation) {
        super(continuation);
        this.this$0 = jobidcollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so fetchJobIds continues from its stored label instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchJobIds(null, this);
    }
}
