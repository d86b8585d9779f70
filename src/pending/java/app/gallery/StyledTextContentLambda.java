/*
 * Two-argument callback that captures all inputs of CommentComposables.LinkifiedText and renders
 * it when invoked with a composer. The text, two click callbacks, modifier, focus callback,
 * u6.f0_2 value, both long values and both line limits pass through in constructor order.
 */
package app.gallery;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.ui.modifiers.Modifier2;
import app.ui3.CommentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledTextContentLambda extends LambdaBase implements Function2 {
    public final String text;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Modifier2 modifier;
    public final Function1 onFocus;
    public final u6.f0_2 style;
    public final long fontSize;
    public final int maxLines;
    public final int minLines;
    public final long letterSpacing;
    public final int flags;
    public final int extraFlags;

    public StyledTextContentLambda(String text, Function1 onClick, Function1 onLongClick, Modifier2 modifier, Function1 onFocus, u6.f0_2 style, long fontSize, int maxLines, int minLines, long letterSpacing, int flags, int extraFlags) {
        super(2);
        this.text = text;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.onFocus = onFocus;
        this.style = style;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.letterSpacing = letterSpacing;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        h5.m_2 composer = (h5.m_2) o;
        ((Number) o1).intValue();
        // The second argument is read as a Number and dropped, throwing ClassCastException
        // otherwise. Stored flags go out with bit 0 set through updateChangedFlags, so 2 becomes
        // 3, while extraFlags is passed as stored.
        CommentComposables.LinkifiedText(text, onClick, onLongClick, modifier, onFocus, style, fontSize, maxLines, minLines, letterSpacing, composer, ComposeUtils.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
