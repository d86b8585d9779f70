/*
 * Holds the arguments of one NavigationBar call so the call can be replayed as a two-argument
 * composable lambda. invoke casts its first argument to the composition context and repeats the
 * call with the stored back and forward flags, the callbacks, the elevation and the flags.
 */
package app.article;

import app.commenteditor.ComposeUtils;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeContext;

public final class ArticleActionsContent extends LambdaBase implements Function2 {
    public final boolean canGoBack;
    public final boolean canGoForward;
    public final Function0 onBack;
    public final Function0 onForward;
    public final float elevation;
    public final int changedFlags;
    public final int defaultFlags;

    public ArticleActionsContent(boolean z8, boolean z9, Function0 function0,
                                 Function0 function02, float f8, int i, int i4) {
        super(2);
        this.canGoBack = z8;
        this.canGoForward = z9;
        this.onBack = function0;
        this.onForward = function02;
        this.elevation = f8;
        this.changedFlags = i;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int intValue = ((Number) arg2).intValue();
        // The stored changed flags are ORed with 1 before updateChangedFlags, so bit 0 is always
        // set; for example 4 goes in as 5.
        ArticleToolbarKt.NavigationBar(this.canGoBack, this.canGoForward, this.onBack,
                this.onForward, this.elevation, (ComposeContext) arg1,
                ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
