/*
 * Continuation frame for ImageUploader.sendUploadRequest. On resumption it stores the result, sets
 * the sign bit of label and re-enters sendUploadRequest with null and zero arguments and this
 * frame.
 */
package app.usercontent;

import continuations.BaseContinuation;
import coroutines.Continuation;

public final class ImageContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final ImageUploader owner;

    public ImageContinuation(ImageUploader profileImageUploadHelper, Continuation frame) {
        super(frame);
        this.owner = profileImageUploadHelper;
    }

    @Override // continuations.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the sign bit leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendUploadRequest(null, 0, 0, null, null, this);
    }
}
