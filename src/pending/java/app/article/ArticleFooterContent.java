/*
 * Holds the arguments of one ArticleActionBar call for an article so the action bar can be
 * recomposed as a two-argument lambda. invoke passes the stored article, the navigation flags,
 * five callbacks, the elevation and the flags, together with the composition context it receives.
 */
package app.article;

import ai.zalvilix.wire.models.Article;

import app.ui2.ArticleActionBarKt;

import app.commenteditor.ComposeUtils;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeContext;

public final class ArticleFooterContent extends LambdaBase implements Function2 {
    public final Article article;
    public final boolean canGoBack;
    public final boolean canGoForward;
    public final Function0 onBack;
    public final Function0 onForward;
    public final Function0 onShare;
    public final Function0 onBookmark;
    public final Function0 onOpenReader;
    public final float elevation;
    public final int changedFlags;
    /**
     * Passed through unchanged, unlike changedFlags.
     */
    public final int defaultFlags;

    /**
     * The callbacks are positional: back, forward, share, bookmark, then open-reader; swapping two
     * Function0 arguments still compiles but wires the wrong action.
     */
    public ArticleFooterContent(Article article, boolean z8, boolean z9, Function0 function0,
                                Function0 function02, Function0 function03, Function0 function04,
                                Function0 function05, float f8, int i, int i4) {
        super(2);
        this.article = article;
        this.canGoBack = z8;
        this.canGoForward = z9;
        this.onBack = function0;
        this.onForward = function02;
        this.onShare = function03;
        this.onBookmark = function04;
        this.onOpenReader = function05;
        this.elevation = f8;
        this.changedFlags = i;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int intValue = ((Number) arg2).intValue();
        // Bit 0 of the stored changed flags is forced on before updateChangedFlags; for example 0
        // goes in as 1, and 7 stays 7.
        ArticleActionBarKt.ArticleActionBar(this.article, this.canGoBack, this.canGoForward,
                this.onBack, this.onForward, this.onShare, this.onBookmark, this.onOpenReader,
                this.elevation, (ComposeContext) arg1, ComposeUtils.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
