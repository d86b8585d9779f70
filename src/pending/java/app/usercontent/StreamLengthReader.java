/*
 * Coroutine body that measures a captured InputStream with StreamSizer and returns the size boxed
 * as an Integer. create binds the stream to a fresh instance per continuation, and invoke runs it
 * at once. The body never suspends.
 */
package app.usercontent;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import media.StreamSizer;

 public final class StreamLengthReader extends SuspendLambda implements Function2 {
    public final InputStream stream;

    public StreamLengthReader(InputStream inputStream, Continuation continuation) {
        super(2, continuation);
        this.stream = inputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StreamLengthReader(this.stream, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((StreamLengthReader) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // new Integer allocates a fresh box and skips the Integer cache, so compare results with
        // equals rather than ==; e.g. two readings of 5 are not ==.
        return new Integer(new StreamSizer(this.stream).size());
    }
}
