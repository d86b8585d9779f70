/*
 * Coroutine body that fans a collection out into one SubmitLinkPostCoroutine per element, passing
 * each to ComposeRuntime.launch on the receiving scope together with the shared uploader and
 * content source. create stores the receiving CoroutineScope in scope, and invokeSuspend reads it
 * from there. An instance must therefore be started through create or invoke, not by calling
 * invokeSuspend directly. The body itself does not suspend and returns Unit after the loop.
 */
package app.usercontent;

import java.util.Collection;
import java.util.Iterator;

import common.ComposeRuntime;
import app.enums.ContentSource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ForEachLaunchContinuation extends SuspendLambda implements Function2 {
    /**
     * Receiving scope written by create; it is still null on an instance built only through the
     * constructor.
     */
    public Object scope;
    /**
     * Each element is cast to String as it is launched. A non-string element throws
     * ClassCastException partway through, after the earlier elements have already been handed to
     * launch.
     */
    public final Collection items;
    public final ImageUploader cache;
    public final ContentSource source;

    public ForEachLaunchContinuation(Collection collection, ImageUploader imageHandler, ContentSource contentSource, Continuation continuation) {
        super(2, continuation);
        this.items = collection;
        this.cache = imageHandler;
        this.source = contentSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageUploader imageHandler = this.cache;
        ContentSource contentSource = this.source;
        ForEachLaunchContinuation forEachLaunchContinuation = new ForEachLaunchContinuation(this.items, imageHandler, contentSource, continuation);
        forEachLaunchContinuation.scope = obj;
        return forEachLaunchContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ForEachLaunchContinuation) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Launches one coroutine per item.
        Iterator it = this.items.iterator();
        // An empty collection launches nothing and still completes with Unit.
        while (it.hasNext()) {
            ComposeRuntime.launch(coroutineScope, null, 0, new SubmitLinkPostCoroutine(this.cache, this.source, (String) it.next(), null), 3);
        }
        return Unit.INSTANCE;
    }
}
