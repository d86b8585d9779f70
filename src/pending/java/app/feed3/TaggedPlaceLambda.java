/*
 * Composable body for one TaggedPlace and modifier, drawing the feed place view when $id is 0 and
 * the comment tagged-place row for any other value. The two-argument invoke casts the composer,
 * unboxes the int and delegates, and the typed invoke ignores that int.
 */
package app.feed3;

import ai.zalvilix.wire.models.TaggedPlace;
import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import comment.CommentComposables;
import h5.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier2;

public final class TaggedPlaceLambda extends LambdaBase implements Function2 {
    public final int $id;
    public final TaggedPlace $tool;
    public final Modifier2 $tweakModifier;
    public final int $changed;
    public final int $default;

    /**
     * Argument order is place, modifier, change flags, $default, then $id last.
     */
    public TaggedPlaceLambda(TaggedPlace taggedPlace, Modifier2 modifier2, int i6, int i7, int i8) {
        super(2);
        this.$id = i8;
        this.$tool = taggedPlace;
        this.$tweakModifier = modifier2;
        this.$changed = i6;
        this.$default = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(m_2 composer, int i6) {
        switch (this.$id) {
            case 0:
                // Only $changed is ORed with 1 before updateChangedFlags, for example 0 becomes 1;
                // $default passes unchanged.
                FeedComposablesKt.showPlace(this.$tool, this.$tweakModifier, composer, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$default);
                return;
            default:
                CommentComposables.taggedPlaceRow(this.$tool, this.$tweakModifier, composer, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$default);
                return;
        }
    }
}
