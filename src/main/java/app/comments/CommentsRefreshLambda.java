package app.comments;

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches one of two comment blocks in the stored scope. Variant 0 picks CommentsLaunchBlock, and
 * any other value picks CommentsAltLaunchBlock.
 */
public final class CommentsRefreshLambda extends dl.m_2 implements Function0 {
    public final int variant;
    public final sn.d0_2 scope;
    public final ArticleCommentsFragment fragment;

    public CommentsRefreshLambda(sn.d0_2 coroutineScope, ArticleCommentsFragment articleCommentsFragment, int variant) {
        super(0);
        this.variant = variant;
        this.scope = coroutineScope;
        this.fragment = articleCommentsFragment;
    }

    public final void launchJob() {
        sn.d0_2 coroutineScope = this.scope;
        int variant = this.variant;
        ArticleCommentsFragment articleCommentsFragment = this.fragment;
        switch (variant) {
            case 0:
                pd.c_2.f2(coroutineScope, null, 0, new CommentsLaunchBlock(articleCommentsFragment, null), 3);
                return;
            default:
                pd.c_2.f2(coroutineScope, null, 0, new CommentsAltLaunchBlock(articleCommentsFragment, null), 3);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, because the variant is only acted on inside launchJob.
        switch (this.variant) {
            case 0:
                launchJob();
                return Unit.a;
            default:
                launchJob();
                return Unit.a;
        }
    }
}
