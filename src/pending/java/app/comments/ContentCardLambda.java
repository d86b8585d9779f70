/*
 * Captures every argument of ComposableRenderer.contentCard (comment state, action callback,
 * enabled flag, modifier, colors, title, shape, elevation and three flag ints) and replays that
 * call each time it is invoked as a two-argument composable lambda. invoke ignores its int
 * argument and passes the captured values unchanged, except for the two flag ints that go through
 * updateChangedFlags.
 */
package app.comments;

import app.comments.state.CommentState;
import app.commenteditor.ComposeUtils;
import app.feed.sections.CardElevation;
import app.feed.sections.CardShape;
import app.modifiers.Modifier2;
import app.reading.ui.LambdaBase;
import app.ui.renderer.ComposableRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentCardLambda extends LambdaBase implements Function2 {

    public final Function1 onAction;
    public final CommentState uiState;
    public final boolean enabled;
    public final u6.f0_2 colors;
    public final long primaryColor;
    public final long secondaryColor;
    public final Modifier2 modifier;
    public final String title;
    public final long titleColor;
    public final long subtitleColor;
    public final CardShape shape;
    public final CardElevation elevation;
    /**
     * changed and changedFlags both go through updateChangedFlags, but only changed has its low
     * bit set first; flags is passed through as is.
     */
    public final int changed;
    public final int changedFlags;
    public final int flags;

    public ContentCardLambda(CommentState uiState, Function1 onAction, boolean enabled,
                             Modifier2 modifier, u6.f0_2 colors, long primaryColor,
                             long secondaryColor, String title, long titleColor,
                             long subtitleColor, CardShape shape, CardElevation elevation,
                             int changedFlags, int changedFlags1, int flags) {
        // The constructor parameter changedFlags is stored in the field changed, and changedFlags1
        // is stored in the field changedFlags. Keep this shifted mapping when adding arguments, or
        // the flag ints reach contentCard in the wrong slots.
        super(2);
        this.uiState = uiState;
        this.onAction = onAction;
        this.enabled = enabled;
        this.modifier = modifier;
        this.colors = colors;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.title = title;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.shape = shape;
        this.elevation = elevation;
        this.changed = changedFlags;
        this.changedFlags = changedFlags1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        ((Number) obj2).intValue();
        ComposableRenderer.contentCard(this.uiState, this.onAction, this.enabled,
                this.modifier, this.colors, this.primaryColor, this.secondaryColor,
                this.title, this.titleColor, this.subtitleColor, this.shape,
                this.elevation, composer, ComposeUtils.updateChangedFlags(this.changed | 1),
                ComposeUtils.updateChangedFlags(this.changedFlags), this.flags);
        return Unit.INSTANCE;
    }
}
