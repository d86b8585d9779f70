/*
 * Suspension state for DiffusionJobPager.loadPage; resuming it re-enters loadPage with this
 * object. L$0 and L$1 provide slots for a string and a pager across the suspension.
 */
package app.diffusion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public DiffusionJobPager L$1;
    public String L$0;
    public final DiffusionJobPager this$0;

    public UpdateContinuation(DiffusionJobPager diffusionjobpager, Continuation continuation) {
        super(continuation);
        this.this$0 = diffusionjobpager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so loadPage continues from its stored
        // step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPage(null, this);
    }
}
