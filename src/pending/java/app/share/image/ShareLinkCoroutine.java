/*
 * Suspends until the fragment's share link result yields a value, then passes that value as a
 * String to onLink. ShareArticleImageLambda types 0 and 3 launch a fresh instance on the view
 * lifecycle scope. create copies fragment and onLink into a new instance, so each launch starts at
 * label 0. label records whether the single suspension point has been passed.
 */
package app.share.image;

import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.article2.s1_2;

/**
 * Waits for the fragment's share link and hands it to {@link #onLink}.
 */
public final class ShareLinkCoroutine extends SuspendLambda implements Function2 {
    /**
     * 0 before the first step and 1 once E has been called; resuming with any other value throws.
     */
    public int label;
    public final ShareArticleImageFragment fragment;
    public final Function1 onLink;

    public ShareLinkCoroutine(ShareArticleImageFragment fragment, Function1 onLink, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.onLink = onLink;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShareLinkCoroutine(fragment, onLink, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareLinkCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // shareLinkFetchResult must be set before launch, or the coroutine fails with an
            // uninitialized-property error.
            s1_2 shareLinkFetchResult = fragment.shareLinkFetchResult;
            if (shareLinkFetchResult == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareLinkFetchResult");
                throw null;
            }
            // label is set before calling E, so a later resume enters the label-1 branch instead
            // of calling E again.
            this.label = 1;
            result = shareLinkFetchResult.E(this);
            // When E returns the suspension marker, this returns it, and the coroutine later
            // resumes with the value in result.
            if (result == suspended) {
                return suspended;
            }
        }
        // Both the immediate path and the resumed path arrive here; a result that is not a String
        // fails this cast.
        String link = (String) result;
        onLink.invoke(link);
        return Unit.INSTANCE;
    }
}
