/*
 * Computes derived data for a UserCommentsSource from the session's caches. Variant 0 turns the
 * source's comments into CommentRowItems, and any other variant returns the source's cached User
 * or throws when it is absent.
 */
package app.profile.feed;

import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.models.ArticleComment;
import ai.zalvilix.wire.models.User;
import app.comments.CommentRowItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

// Maps cached ArticleComment objects into CommentRowItems for the list, or looks up the cached user.
public final class CommentListLoader extends dl.m_2 implements Function0 {
    public final int variant;
    public final UserCommentsSource source;

    public CommentListLoader(UserCommentsSource userCommentsSource, int variant) {
        super(0);
        this.variant = variant;
        this.source = userCommentsSource;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Iterable<ArticleComment> comments = (Iterable) this.source.getItems();
                // The ArrayList capacity comes from qk.b0_2.n applied to the comments. One row is
                // added per comment, so the output keeps the source's order and length.
                ArrayList items = new ArrayList(qk.b0_2.n(comments));
                for (ArticleComment comment : comments) {
                    // Reply lists come from the repliesByComment map keyed by comment id, and a
                    // comment with no entry falls back to qk.l0_2.v. Only the size of the replies
                    // is stored in the row.
                    List replies = (List) ((Map) this.source.repliesByComment.getValue()).get(comment.id);
                    if (replies == null) {
                        replies = qk.l0_2.v;
                    }
                    // The article is looked up by the comment's subjectID and may be null when it
                    // is not cached; the row is added anyway.
                    Article article = (Article) this.source.session.holder.getArticles().stateStorage.get(comment.subjectID);
                    items.add(new CommentRowItem(comment, qk.l0_2.v, replies.size(), article));
                }
                return items;
            default:
                // A missing user throws IllegalStateException instead of returning null.
                Object user = this.source.session.holder.getUsers().stateStorage.get(this.source.userId);
                if (user != null) {
                    return (User) user;
                }
                throw new IllegalStateException("User must be in cache".toString());
        }
    }
}
