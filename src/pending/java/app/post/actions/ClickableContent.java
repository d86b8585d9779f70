/*
 * Holds the arguments of one IconOnlyActionButton call so that, when invoked with a composer, it
 * repeats that call with them.
 */
package app.post.actions;

import app.reading.ui.LambdaBase;

import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

/**
 * Restart lambda that calls IconOnlyActionButton again with the captured onClick and width
 */
public final class ClickableContent extends LambdaBase implements Function2 {

    public final Function0 onClick;
    public final float width;
    /**
     * Before use, bit 0 is ORed in, so a stored 6 becomes 7 before updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ClickableContent(Function0 onClick, float width, int changedFlags, int defaultFlags) {
        // Passes 2, the number of arguments invoke takes.
        super(2);
        this.onClick = onClick;
        this.width = width;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The first argument must be a Composer and the second a Number, or the casts throw; the
     * second's value is discarded.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ClickableContent clickableContent = this;
        // changedFlags gets bit 0 set and passes through updateChangedFlags; defaultFlags goes in
        // unchanged
        PostActionsKt.IconOnlyActionButton(clickableContent.onClick, clickableContent.width, (Composer) obj, ComposeUtils.updateChangedFlags(clickableContent.changedFlags | 1), clickableContent.defaultFlags);
        // Returns Unit.INSTANCE because Function2 must return an object.
        return Unit.INSTANCE;
    }

}
