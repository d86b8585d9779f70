/*
 * Coroutine body that decodes a Bitmap from a captured InputStream with BitmapFactory and returns
 * it as the coroutine result. create binds the same stream to a fresh instance per continuation,
 * and invoke runs it straight away without suspending.
 */
package app.usercontent;

import android.graphics.BitmapFactory;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StreamBitmapDecoder extends SuspendLambda implements Function2 {
    public final InputStream stream;

    public StreamBitmapDecoder(InputStream inputStream, Continuation continuation) {
        super(2, continuation);
        this.stream = inputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StreamBitmapDecoder(this.stream, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((StreamBitmapDecoder) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // BitmapFactory.decodeStream returns null when the bytes cannot be decoded, so callers
        // receive null rather than an exception for unreadable image data. The stream is read here
        // but left open.
        return BitmapFactory.decodeStream(this.stream);
    }
}
