/*
 * Restart lambda for two post-action toggles that share one argument list: kind 0 re-renders
 * BookmarkToggle and any other kind re-renders LikeToggle. Both receive the captured enabled
 * state, click callback, selected index, two paddings and flag words. invoke unboxes the composer
 * and changed value and forwards them to render, which makes the choice.
 */
package app.post.actions;

import app.reading.ui.LambdaBase;

import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class ButtonContent extends LambdaBase implements Function2 {

    /**
     * Selects the component: 0 for BookmarkToggle, any other value for LikeToggle.
     */
    public final int kind;

    public final boolean enabled;
    public final Function1 onClick;
    public final int selectedIndex;
    public final float startPadding;
    public final float endPadding;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * kind comes last in the constructor but is not passed on; the remaining parameters keep the
     * order used in the calls.
     */
    public ButtonContent(boolean enabled, Function1 onClick, int selectedIndex, float startPadding, float endPadding, int changedFlags, int defaultFlags, int kind) {
        super(2);
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selectedIndex = selectedIndex;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Both branches set bit 0 of the stored changedFlags before updateChangedFlags, so 2 becomes
     * 3, and pass defaultFlags raw; the changed parameter is not read.
     */
    public final void render(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                PostActionsKt.BookmarkToggle(this.enabled, this.onClick, this.selectedIndex, this.startPadding, this.endPadding, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            default:
                PostActionsKt.LikeToggle(this.enabled, this.onClick, this.selectedIndex, this.startPadding, this.endPadding, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches call render, which repeats the kind check.
        switch (this.kind) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

}
