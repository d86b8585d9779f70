/*
 * Suspension frame for ImageUploader.loadRotatedBitmap. It keeps the stream, an uploader reference
 * and intermediate data across suspensions, and when resumed it re-enters that function with
 * itself.
 */
package app.usercontent;

import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

 public final class StreamContinuation extends ContinuationImpl {
    public InputStream stream;
    public int label;
    public Object result;
    /**
     * Here the sign bit is set on resumeFlags, while label is left unchanged.
     */
    public int resumeFlags;
    public ImageUploader cache;
    public Object data;
    public final ImageUploader owner;

    public StreamContinuation(ImageUploader imageHandler, Continuation continuation) {
        super(continuation);
        this.owner = imageHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this continuation as resumed.
        this.resumeFlags |= Integer.MIN_VALUE;
        return ImageUploader.loadRotatedBitmap(this.owner, null, this);
    }
}
