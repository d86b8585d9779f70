/*
 * Function reference of arity 2 that submits a comment using six values captured at construction.
 * invoke takes the comment text and a continuation and passes them to
 * PostDetailScreen.submitComment after the captured session, post, comment data, scope, list state
 * and handler. It returns whatever that call returns.
 */
package app.gallery;

import ai.zalvilix.wire.models.UserContentPost;

import app.comments.CommentActionHandler;
import app.comments.CommentListViewModel;
import app.reading.ui.ArticleComposablesKt;
import app.reading.ui.FunctionReferenceBase;
import app.session2.UserSession;

import kotlin.jvm.functions.Function2;

public final class SendCommentReference extends FunctionReferenceBase implements Function2 {
    public final UserSession session;
    public final UserContentPost post;
    public final CommentListViewModel commentsData;
    public final sn.d0_2 scope;
    public final q4.a0_2 listState;
    public final CommentActionHandler interactionHandler;

    public SendCommentReference(UserSession session, UserContentPost post, CommentListViewModel commentsData, sn.d0_2 scope, q4.a0_2 listState, CommentActionHandler interactionHandler) {
        // The owner class, name and signature string go only to the superclass. invoke does not
        // read them, so changing the call made in invoke leaves them as they are.
        super(2, ArticleComposablesKt.class, "onSendComment", "UserLinkPostDetailScreen$onSendComment(Lai/zalvilix/wire/common/session/UserSession;Lai/zalvilix/wire/models/UserContentPost;Lai/zalvilix/wire/social/articlecomments/ArticleCommentsForUserPostListData;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/foundation/lazy/LazyListState;Lai/zalvilix/wire/social/articlecomments/CommentInteractionHandler;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        this.session = session;
        this.post = post;
        this.commentsData = commentsData;
        this.scope = scope;
        this.listState = listState;
        this.interactionHandler = interactionHandler;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts throw ClassCastException if the first argument is not a String or the second
        // is not a tk.a_2.
        String commentText = (String) o;
        tk.a_2 completion = (tk.a_2) o1;
        return PostDetailScreen.submitComment(this.session, this.post, this.commentsData, this.scope, this.listState, this.interactionHandler, commentText, completion);
    }
}
