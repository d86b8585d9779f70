/*
 * Restart lambda that re-invokes PostActionsKt.ActionButton with a captured click callback, a
 * float, an int and two flag words, taking the composer from the first invocation argument. Each
 * call rebuilds the same argument list from the fields.
 */
package app.post.actions;

import app.reading.ui.LambdaBase;

import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class ComposableAction extends LambdaBase implements Function2 {

    public final Function0 onClick;
    public final float strokeWidth;
    public final int color;
    /**
     * invoke sets its lowest bit before updateChangedFlags, so 0 becomes 1 and 1 stays 1.
     */
    public final int changedFlags;
    /**
     * Passed to ActionButton as stored, without going through updateChangedFlags.
     */
    public final int defaultFlags;

    public ComposableAction(Function0 onClick, float strokeWidth, int color, int changedFlags, int defaultFlags) {
        super(2);
        this.onClick = onClick;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ComposableAction composableAction = this;
        // ActionButton takes onClick, the icon size (strokeWidth) and the count (color), then the
        // composer, the changed flags and the default flags
        PostActionsKt.ActionButton(composableAction.onClick, composableAction.strokeWidth, composableAction.color, (Composer) obj, ComposeUtils.updateChangedFlags(composableAction.changedFlags | 1), composableAction.defaultFlags);
        return Unit.INSTANCE;
    }

}
