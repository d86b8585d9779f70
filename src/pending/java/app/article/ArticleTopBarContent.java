/*
 * Holds the fourteen constructor arguments of one ArticleToolbar call so the toolbar can be
 * recomposed as a two-argument lambda; invoke replays them with the composition context it
 * receives.
 */
package app.article;

import app.commenteditor.ComposeUtils;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

import runtime.ComposeContext;

public final class ArticleTopBarContent extends LambdaBase implements Function2 {

    public final boolean canGoBack;

    public final boolean canGoForward;

    public final Function0 onBack;

    public final Function0 onForward;

    public final Function0 onRefresh;

    public final boolean loading;

    public final Function0 onShare;

    public final Modifier2 modifier;

    public final float elevation;

    public final boolean visible;
    public final Function2 content;

    public final int changedFlags;

    /**
     * The second changed-flags word; unlike the first, it gets no forced bit 0 before
     * updateChangedFlags.
     */
    public final int changedFlags2;

    /**
     * Passed to ArticleToolbar as it is, with no updateChangedFlags step.
     */
    public final int defaultFlags;

    /**
     * Positional boolean and callback arguments are easy to swap: loading sits between onRefresh
     * and onShare, and visible sits between elevation and content.
     */
    public ArticleTopBarContent(boolean z8, boolean z9, Function0 function0,
                                Function0 function02, Function0 function03, boolean z10, Function0 function04,
                                Modifier2 modifier2, float f8, boolean z11, Function2 function2, int i,
                                int i4, int i8) {
        super(2);
        this.canGoBack = z8;
        this.canGoForward = z9;
        this.onBack = function0;
        this.onForward = function02;
        this.onRefresh = function03;
        this.loading = z10;
        this.onShare = function04;
        this.modifier = modifier2;
        this.elevation = f8;
        this.visible = z11;
        this.content = function2;
        this.changedFlags = i;
        this.changedFlags2 = i4;
        this.defaultFlags = i8;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        ComposeContext composer = (ComposeContext) arg1;
        int intValue = ((Number) arg2).intValue();
        // Only the first flags word is ORed with 1 before updateChangedFlags: a value of 2 goes in
        // as 3, while changedFlags2 of 2 stays 2. defaultFlags passes through unchanged.
        ArticleToolbarKt.ArticleToolbar(this.canGoBack, this.canGoForward, this.onBack, this.onForward,
                this.onRefresh, this.loading, this.onShare, this.modifier, this.elevation, this.visible,
                this.content, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1),
                ComposeUtils.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
