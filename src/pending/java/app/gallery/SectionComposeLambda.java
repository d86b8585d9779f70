/*
 * Two-argument callback that renders CommentComposables.CommentAndLikeCounts with stored resource
 * ids, modifier and flags.
 */
package app.gallery;

import app.ui.modifiers.Modifier2;
import app.ui3.CommentComposables;
import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionComposeLambda extends LambdaBase implements Function2 {
    public final int titleRes;
    public final int iconRes;
    public final Modifier2 modifier;
    public final int flags;
    public final int extraFlags;

    /**
     * The constructor takes flags and extraFlags before the modifier, unlike the field order, so
     * callers must pass them in that order.
     */
    public SectionComposeLambda(int titleRes, int iconRes, int flags, int extraFlags, Modifier2 modifier) {
        super(2);
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        h5.m_2 composer = (h5.m_2) o;
        ((Number) o1).intValue();
        // Stored flags are sent with bit 0 set through updateChangedFlags, so 0 becomes 1. The
        // second argument is only checked to be a Number, and a non-Number throws
        // ClassCastException.
        CommentComposables.CommentAndLikeCounts(titleRes, iconRes, modifier, composer, ComposeUtils.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
