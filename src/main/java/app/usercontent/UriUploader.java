/*
 * Starts one image load for each uri in a collection, each as its own child coroutine in the scope
 * this body runs in. create stores the incoming scope in a field, and invokeSuspend reads it back
 * as the parent for every launch. That makes create a required step before invokeSuspend, and
 * invoke always does create first. All children share the same uploader and content source and use
 * the default start mode. The body returns right after launching and does not wait for any load to
 * finish.
 */
package app.usercontent;

import android.net.Uri;
import app.enums.ContentSource;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class UriUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; it stays null on an instance built by the constructor alone.
     */
    public Object scope;
    public final Collection uris;
    public final ImageUploader composer;
    public final ContentSource store;

    public UriUploader(Collection uris, ImageUploader composer, ContentSource store, Continuation continuation) {
        super(2, continuation);
        this.uris = uris;
        this.composer = composer;
        this.store = store;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ImageUploader composer = this.composer;
        ContentSource store = this.store;
        UriUploader uploader = new UriUploader(this.uris, composer, store, continuation);
        uploader.scope = scope;
        return uploader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriUploader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // One child coroutine per picked uri.
        for (Uri uri : (Collection<Uri>) this.uris) {
            // An empty collection launches nothing; each child builds its own ImageLoadCoroutine
            // for its one uri.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ImageLoadCoroutine(this.composer, this.store, uri).run((Continuation<? super Unit>) continuation));
        }
        return Unit.INSTANCE;
    }
}
