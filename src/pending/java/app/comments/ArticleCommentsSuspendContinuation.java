/*
 * Resume point for RecommendedCommentsPager.fetchItems. t saves the result, sets the top bit of
 * label to mark a resume, then calls fetchItems on the owner again with null and this object.
 */
package app.comments;

public final class ArticleCommentsSuspendContinuation extends vk.c_2 {
    public int label;
    public RecommendedCommentsPager savedOwner;
    public Object result;
    public final RecommendedCommentsPager owner;

    public ArticleCommentsSuspendContinuation(RecommendedCommentsPager recommendedCommentsPager, tk.a_2 continuation) {
        super(continuation);
        this.owner = recommendedCommentsPager;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchItems(null, this);
    }
}
