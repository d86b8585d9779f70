/*
 * Captures every argument of a CommentItem call and replays that call when invoked as a
 * two-argument function. The constructor stores each value in a final field, and j casts its first
 * argument to the composer type, reads the second only as a Number, forwards all fields in
 * constructor order and returns Unit.INSTANCE.
 */
package app.comments;

import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.models.ArticleComment;
import ai.zalvilix.wire.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays CommentItem with every captured argument, so the same call can be repeated with
 * identical inputs.
 */
public final class CommentItemLambda extends dl.m_2 implements Function2 {
    public final ArticleComment comment;
    public final User user;
    public final boolean expanded;
    public final Function0 onDismiss;
    public final Function2 onReply;
    public final cl.l_2 actions;
    public final s5.q_2 modifier;
    public final String commentId;
    public final Article article;
    public final Function1 onUserClick;
    public final User currentUser;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onReport;
    public final Function0 onLike;
    public final Function0 onShare;
    /**
     * These three ints are the last arguments CommentItem receives, after the composer, in the
     * same order they are stored here.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public CommentItemLambda(ArticleComment articleComment, User user, boolean expanded, Function0 onDismiss, Function2 onReply, cl.l_2 actions, s5.q_2 modifier, String commentId, Article article, Function1 onUserClick, User currentUser, Function0 onEdit, Function0 onDelete, Function0 onReport, Function0 onLike, Function0 onShare, int changedFlags, int changedFlags1, int defaultFlags) {
        // The 2 matches the two arguments that j takes.
        super(2);
        this.comment = articleComment;
        this.user = user;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onReply = onReply;
        this.actions = actions;
        this.modifier = modifier;
        this.commentId = commentId;
        this.article = article;
        this.onUserClick = onUserClick;
        this.currentUser = currentUser;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onReport = onReport;
        this.onLike = onLike;
        this.onShare = onShare;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object j(Object composerArg, Object changedArg) {
        // Both casts throw ClassCastException on an argument of the wrong type. The incoming
        // changed value is read but otherwise unused, so each replay passes the stored flags
        // rather than the caller's.
        h5.m_2 composer = (h5.m_2) composerArg;
        ((Number) changedArg).intValue();
        // Only changedFlags gets bit 0 set, so 4 becomes 5 and 5 stays 5. changedFlags1 goes
        // through S2 without it, and defaultFlags is passed raw.
        CommentComposables.CommentItem(this.comment, this.user, this.expanded, this.onDismiss, this.onReply, this.actions, this.modifier, this.commentId, this.article, this.onUserClick, this.currentUser, this.onEdit, this.onDelete, this.onReport, this.onLike, this.onShare, composer, t1.f_2.S2(this.changedFlags | 1), t1.f_2.S2(this.changedFlags1), this.defaultFlags);
        // The result is always Unit.INSTANCE, so callers receive nothing from CommentItem through
        // this function.
        return Unit.INSTANCE;
    }
}
