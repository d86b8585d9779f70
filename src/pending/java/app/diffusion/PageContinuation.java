/*
 * Suspension state for DiffusionJobTracker.checkJobStatuses; resuming it re-enters that method
 * with this object as its continuation.
 */
package app.diffusion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageContinuation extends ContinuationImpl {

    public int label;
    public DiffusionJobTracker L$0;
    public Object result;
    public final DiffusionJobTracker this$0;

    public PageContinuation(DiffusionJobTracker diffusionjobtracker, Continuation continuation) {
        super(continuation);
        this.this$0 = diffusionjobtracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered function that this is a resumption of
        // this continuation, not a new call.
        this.label |= Integer.MIN_VALUE;
        return DiffusionJobTracker.checkJobStatuses(this.this$0, null, this);
    }
}
