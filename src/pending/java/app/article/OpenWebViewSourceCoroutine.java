/*
 * Suspend block that hands an article to a callback together with a SourceMapping built for
 * FeedType.WEBVIEW. invoke creates a fresh instance for the given continuation and runs the body
 * once with Unit; the body never suspends.
 */
package app.article;

import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.models.SourceMapping;

import app.article2.LaunchScope;

import app.enums.FeedType;

import coroutine.SuspendContinuation;

import intrinsics.SuspendMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ResultHolder;

import suspending.SuspendBlock;

public final class OpenWebViewSourceCoroutine extends SuspendBlock implements Function2 {
    public final Function2 callback;
    public final Article article;

    /**
     * create reuses the same callback and article, so every run passes the same pair.
     */
    public OpenWebViewSourceCoroutine(Function2 function2, Article article, SuspendContinuation continuation) {
        super(2, continuation);
        this.callback = function2;
        this.article = article;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new OpenWebViewSourceCoroutine(this.callback, this.article, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenWebViewSourceCoroutine) create((LaunchScope) obj,
                (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the callback does not run after a failure.
        ResultHolder.throwOnFailure(obj);
        this.callback.invoke(this.article,
                new SourceMapping(FeedType.WEBVIEW, null, 2, null));
        return Unit.INSTANCE;
    }
}
