/*
 * Replays a toolbar call as a two-argument composable lambda, choosing by mode between
 * ComposableRenderer.toolbar (mode 0) and ComposeUtils.toolbarRow (any other mode). Both targets
 * receive the captured enabled and selected flags, click handler and modifier in the same order,
 * followed by the two flag ints.
 */
package app.comments;

import app.commenteditor.ComposeUtils;
import app.modifiers.Modifier2;
import app.reading.ui.LambdaBase;
import app.ui.renderer.ComposableRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda extends LambdaBase implements Function2 {

    public final Function0 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;
    public final int changedFlags1;
    public final Modifier2 modifier;
    public final int mode;

    /**
     * The changed argument is unused. changedFlags gets its low bit set before updateChangedFlags,
     * while changedFlags1 passes unchanged; for example, a captured changedFlags of 0 is sent as
     * updateChangedFlags(1).
     */
    public final void drawToolbar(h5.m_2 composer, int changed) {
        switch (this.mode) {
            case 0:
                ComposableRenderer.toolbar(this.enabled, this.selected, this.onClick, this.modifier,
                        composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
                return;
            default:
                ComposeUtils.toolbarRow(this.enabled, this.selected, this.onClick, this.modifier,
                        composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
                return;
        }
    }

    /**
     * The parameters do not follow the field order: the flag ints and mode come first and the two
     * booleans last, so check the order at each call site.
     */
    public ToolbarLambda(int changedFlags, int changedFlags1, int mode, Modifier2 modifier,
                         Function0 onClick, boolean enabled, boolean selected) {
        super(2);
        this.mode = mode;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Both cases make the same call, because drawToolbar chooses the target by mode.
        switch (this.mode) {
            case 0:
                drawToolbar(composer, intValue);
                return Unit.INSTANCE;
            default:
                drawToolbar(composer, intValue);
                return Unit.INSTANCE;
        }
    }
}
