/*
 * Holds one ArticleComment with flags and a variant, and when invoked with a composer passes the
 * comment to one of two renderers picked by the variant. The constructor sets all three final
 * fields, and j ignores the incoming changed value.
 */
package app.comments;

import ai.zalvilix.wire.models.ArticleComment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentLambda extends dl.m_2 implements Function2 {
    public final int variant;
    public final ArticleComment comment;
    public final int changedFlags;

    /**
     * The variant is stored unchecked, and only 0 is distinct, so 1 and 7 behave the same.
     */
    public CommentLambda(ArticleComment articleComment, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.comment = articleComment;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object j(Object composerArg, Object changedArg) {
        h5.m_2 composer = (h5.m_2) composerArg;
        ((Number) changedArg).intValue();
        // Variant 0 renders CommentText, and any other value calls io.ktor.utils.io.o_2.h. Both
        // pass changedFlags with bit 0 set, so 2 becomes 3.
        switch (this.variant) {
            case 0:
                CommentComposables.CommentText(this.comment, composer, t1.f_2.S2(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                io.ktor.utils.io.o_2.h(this.comment, composer, t1.f_2.S2(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
