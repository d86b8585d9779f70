/*
 * Resume point for ArticleCommentsFragment.submitComment. t saves the result, sets the top bit of
 * label to mark a resume, then calls submitComment again with the owner, a null argument and this
 * object.
 */
package app.comments;

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment;

public final class ArticleCommentsContinuation extends vk.c_2 {
    public int label;
    public ArticleCommentsFragment fragment;
    public Object result;
    public final ArticleCommentsFragment owner;

    public ArticleCommentsContinuation(ArticleCommentsFragment articleCommentsFragment, tk.a_2 continuation) {
        super(continuation);
        this.owner = articleCommentsFragment;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ArticleCommentsFragment.submitComment(this.owner, null, this);
    }
}
