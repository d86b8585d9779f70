/*
 * Continuation frame for ImageUploader.uploadImage. It offers slots for an ImageUploader, an
 * object, a String, upload params and a Bitmap that uploadImage can keep across suspensions. On
 * resumption it stores the result, flags label and re-enters uploadImage with null arguments and
 * this frame.
 */
package app.usercontent;

import android.graphics.Bitmap;
import continuations.BaseContinuation;
import coroutines.Continuation;

public final class BitmapContinuation extends BaseContinuation {
    public ImageUploader L$0;
    public Object L$1;
    public String L$2;
    public ImageUploadParams L$3;
    public Bitmap L$4;
    public Object result;
    public int label;
    public final ImageUploader owner;

    public BitmapContinuation(ImageUploader profileImageUploadHelper, Continuation frame) {
        super(frame);
        this.owner = profileImageUploadHelper;
    }

    @Override // continuations.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the sign bit leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadImage(null, null, null, this);
    }
}
