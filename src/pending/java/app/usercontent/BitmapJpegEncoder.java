/*
 * Coroutine body that compresses a captured Bitmap to JPEG at quality 90 and returns the encoded
 * byte array as its result. create binds the same bitmap to a fresh instance for the new
 * continuation, and invoke builds one and runs invokeSuspend at once. The work never suspends.
 */
package app.usercontent;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapJpegEncoder extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;

    public BitmapJpegEncoder(Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapJpegEncoder(this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((BitmapJpegEncoder) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it and nothing is encoded.
        ResultKt.throwOnFailure(obj);
        // The 1,000,000-byte capacity only presizes the buffer; ByteArrayOutputStream grows past
        // it when the JPEG is larger.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1000000);
        this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
}
