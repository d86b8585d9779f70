/*
 * Suspension frame for compressBitmap on the owning ImageUploader. It saves the label and resume
 * result, and when resumed it calls compressBitmap again with itself as the continuation.
 */
package app.usercontent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeLabelContinuation extends ContinuationImpl {
    public int label;
    /**
     * Holds the value or failure passed to the latest invokeSuspend call.
     */
    public Object result;
    public final ImageUploader owner;

    public ResumeLabelContinuation(ImageUploader imageHandler, Continuation continuation) {
        super(continuation);
        this.owner = imageHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.compressBitmap(null, this);
    }
}
