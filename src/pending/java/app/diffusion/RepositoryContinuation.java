/*
 * Suspension state for ImageGenViewModel.generateImage; resuming it calls that method again with
 * this object as its continuation.
 */
package app.diffusion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {

    public int label;
    public Object L$0;
    public Object result;
    public final ImageGenViewModel this$0;

    public RepositoryContinuation(ImageGenViewModel imagegenviewmodel, Continuation continuation) {
        super(continuation);
        this.this$0 = imagegenviewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the call as a resumption, so generateImage picks up its
        // saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.generateImage(null, null, this);
    }
}
