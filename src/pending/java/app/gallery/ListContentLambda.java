/*
 * Two-argument callback that captures every input of GalleryComposables.ImagePager and forwards
 * them when invoked with a composer. The items, click callback, modifier, q4.a0_2 value, spacing
 * spec and both paddings pass through unchanged, in the order they were given to the constructor.
 */
package app.gallery;

import java.util.List;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.ui.modifiers.Modifier2;
import app.ui.spacing.SpacingSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda extends LambdaBase implements Function2 {
    public final List items;
    public final Function1 onItemClick;
    public final Modifier2 modifier;
    public final q4.a0_2 colors;
    public final SpacingSpec typography;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int flags;
    public final int extraFlags;

    public ListContentLambda(List items, Function1 onItemClick, Modifier2 modifier, q4.a0_2 colors, SpacingSpec typography, float horizontalPadding, float verticalPadding, int flags, int extraFlags) {
        super(2);
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.colors = colors;
        this.typography = typography;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        h5.m_2 composer = (h5.m_2) o;
        ((Number) o1).intValue();
        // The second argument is read as a Number and its value dropped, so a non-Number throws
        // ClassCastException. Stored flags go out with bit 0 set, so flags 4 are sent as 5 through
        // updateChangedFlags, while extraFlags go out as stored.
        GalleryComposables.ImagePager(items, onItemClick, modifier, colors, typography, horizontalPadding, verticalPadding, composer, ComposeUtils.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
