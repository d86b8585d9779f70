/*
 * Composable body for one UserContentPost, with $id choosing which part of it to draw: the
 * attachment for 0, the stats for 1, and the location for any other value. The two-argument invoke
 * casts the composer, unboxes and drops the int, and delegates to the typed invoke.
 */
package app.feed3;

import ai.zalvilix.wire.models.UserContentPost;
import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import comment.CommentComposables;
import components.PostStatsKt;
import h5.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostLambda extends LambdaBase implements Function2 {
    public final int $id;
    public final UserContentPost $post;
    public final int $changed;

    /**
     * The second int is $id and the first is the change flags.
     */
    public PostLambda(UserContentPost userContentPost, int i6, int i7) {
        super(2);
        this.$id = i7;
        this.$post = userContentPost;
        this.$changed = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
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
                // $changed ORed with 1 goes through updateChangedFlags, so a 0 arrives as the
                // result for 1; each branch does the same.
                FeedComposablesKt.showPostAttachment(this.$post, composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
                return;
            case 1:
                PostStatsKt.UserContentPostStats(this.$post, composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
                return;
            default:
                CommentComposables.showPostLocation(this.$post, composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
                return;
        }
    }
}
