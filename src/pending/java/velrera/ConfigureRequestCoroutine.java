/*
 * A coroutine body that requests an image for a name. It builds an ImageRequest from the context
 * with the name as data and caching disabled, then enqueues it on the request queue for that
 * context. It never suspends, so it completes with Unit right after enqueueing and does not wait
 * for the image.
 */
package velrera;

import android.content.Context;

import continuations.Continuation;

import coroutines.SuspendLambda;

import imageloading.DialogBuilder;
import imageloading.RequestQueueProvider;

import imagerequests.ImageRequest;
import imagerequests.ImageRequestBuilder;
import imagerequests.RequestStatus;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultHolder;

import app.article2.CoroutineScope;

public final class ConfigureRequestCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final String name;

    public ConfigureRequestCoroutine(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.name = str;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each start gets a fresh instance carrying the same context and name.
        return new ConfigureRequestCoroutine(this.context, this.name, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ConfigureRequestCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in is rethrown before any request is built.
        ResultHolder.throwOnFailure(object);
        Context context = this.context;
        ImageRequestBuilder builder = new ImageRequestBuilder(context);
        builder.data = this.name;
        builder.cachePolicy = RequestStatus.DISABLED;
        ImageRequest request = builder.build();
        ((DialogBuilder) RequestQueueProvider.get(context)).enqueue(request);
        return Unit.INSTANCE;
    }
}
