/*
 * Starts a coroutine when invoked: the captured scope launches one block built with the captured
 * ArticleCommentsFragment. Variant 0 uses CommentsLaunchBlock and every other variant uses
 * CommentsAltLaunchBlock. invoke returns Unit as soon as launch returns, without waiting for the
 * job, so each invoke starts another job.
 */
package app.comments;

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentsRefreshLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ArticleCommentsFragment fragment;

    public CommentsRefreshLambda(kotlinx.coroutines.CoroutineScope coroutineScope, ArticleCommentsFragment articleCommentsFragment, int variant) {
        super(0);
        this.variant = variant;
        this.scope = coroutineScope;
        this.fragment = articleCommentsFragment;
    }

    /**
     * Both launches use the empty coroutine context and default start, and each block gets the
     * fragment plus a null second argument.
     */
    public final void launchJob() {
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        int variant = this.variant;
        ArticleCommentsFragment articleCommentsFragment = this.fragment;
        switch (variant) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CommentsLaunchBlock(articleCommentsFragment, null));
                return;
            default:
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CommentsAltLaunchBlock(articleCommentsFragment, null));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                launchJob();
                return Unit.INSTANCE;
            default:
                launchJob();
                return Unit.INSTANCE;
        }
    }
}
