package app.comments

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.responses.ArticleCommentVoteRequest
import ai.zalvilix.wire.models.responses.ArticleCommentVoteResponse
import app.enums.Direction
import app.executor.ApiClient
import app.network.HttpMethod
import app.network.Success

/** Sends the viewer's vote on a comment (NONE clears it); on success the cached comment takes the new vote, otherwise an error snackbar shows. */
class VoteCommentCoroutine(
    val handler: CommentActionHandler,
    val comment: ArticleComment,
    val vote: Direction,
) {
    suspend fun run() {
        val userSession = handler.userSession
        val requestBuilder = ApiClient.requestBuilder(userSession)
        requestBuilder.setPath("/comments/" + comment.id + "/vote")
        requestBuilder.method = HttpMethod.POST
        requestBuilder.setBody(ArticleCommentVoteRequest(vote))
        requestBuilder.responseClass = ArticleCommentVoteResponse::class.java
        requestBuilder.errorClass = EmptyError::class.java
        val result = ApiClient.await(requestBuilder.build())
        val response = (result as? Success)?.value as ArticleCommentVoteResponse?
        if (response != null && response.failureReason == null) {
            userSession.holder.articleComments.update(comment.id) { it.copy(viewerVote = vote) }
        } else {
            handler.onSnackbar.invoke(R.string.generic_error_message)
        }
    }
}
