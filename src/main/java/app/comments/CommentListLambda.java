/*
 * Supplies one of two values for CommentListViewModel, chosen by the int selector given at
 * construction. Selector 0 builds the flat display list of comment items, and any other selector
 * looks up the current post in the session store by the model's post id. Both branches read the
 * model's state each time invoke runs, so the result reflects what the model holds at that moment.
 */
package app.comments;

import ai.zalvilix.wire.models.ArticleComment;
import ai.zalvilix.wire.models.UserContentPost;

import app.executor.ApiClient;

import kotlin.jvm.internal.Lambda;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CommentListLambda extends Lambda<Object> implements Function0<Object> {

    /**
     * Selects the branch in invoke: 0 builds the comment list, and every other value returns the
     * post.
     */
    public final int i;
    public final CommentListViewModel state;

    public CommentListLambda(CommentListViewModel state, int i) {
        super(0);
        this.i = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.i;
        CommentListViewModel state = this.state;
        switch (i) {
            case 0:
                // Flattens each top-level comment followed by its replies into list items
                int intValue = ((Number) state.getEmptyState().getValue()).intValue();
                // The initial capacity is the int held by getEmptyState; the list still grows past
                // it as items are added.
                ArrayList destination = new ArrayList(intValue);
                for (ArticleComment articleComment : (List<ArticleComment>) (List) state.getCommentItems()) {
                    // The user id is read again from this state's UserContentPost value for each
                    // comment and reply, and is passed to toListItem with the session.
                    androidx.compose.runtime.State mutableState = state.getCommentsState();
                    String userId = ((UserContentPost) mutableState.getValue()).getUserID();
                    UserPostCommentListItem userPostCommentListItem = ApiClient.toListItem(articleComment, state.getSession(), userId);
                    // A top-level comment that toListItem turns into null is dropped along with
                    // all its replies. For example, comments A (two replies) and B (null item, one
                    // reply) yield A, A's first reply, A's second reply.
                    if (userPostCommentListItem != null) {
                        destination.add(userPostCommentListItem);
                        // Replies are looked up by the parent's id; a missing key gives null, and
                        // the parent then appears alone.
                        List list = (List) ((Map) state.getRepliesByCommentId().getValue()).get(articleComment.getId());
                        if (list != null) {
                            for (ArticleComment articleComment2 : (List<ArticleComment>) list) {
                                String userId2 = ((UserContentPost) mutableState.getValue()).getUserID();
                                UserPostCommentListItem userPostCommentListItem2 = ApiClient.toListItem(articleComment2, state.getSession(), userId2);
                                if (userPostCommentListItem2 != null) {
                                    destination.add(userPostCommentListItem2);
                                }
                            }
                        }
                    }
                }
                return destination;
            default:
                Map postsById = state.getSession().getStore().getUserPosts().getStateStorage();
                String str = state.getPostId();
                Object obj = postsById.get(str);
                // A missing post counts as a broken precondition, so invoke throws
                // IllegalStateException naming the id instead of returning null.
                if (obj == null) {
                    String message = "Post not found: " + str;
                    throw new IllegalStateException(message.toString());
                }
                return (UserContentPost) obj;
        }
    }
}
