/*
 * Votes on a comment. It first prepares a one-key cache batch that can set the new vote or restore
 * the previous one. Then it sends the vote as a POST and waits for the result. Refusals carried in
 * a successful response become onboarding or snackbar messages. Transport or API failures go to
 * the shared error handler.
 */
package app.comments

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.responses.ArticleCommentVoteRequest
import ai.zalvilix.wire.models.responses.ArticleCommentVoteResponse
import app.executor.ApiClient.newRequest
import app.enums.Direction
import app.lambdas2.CommentMapper
import app.lambdas2.VoteResponseHandler
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.reading.ui.applyCommitUpdate

suspend fun CommentActionHandler.commentVote(
    comment: ArticleComment,
    vote: Direction
) {
    val session = userSession
    val commentId = comment.id
    val payload = ArticleCommentVoteRequest(vote)
    val cache = session.holder.articleComments
    // This is the viewer's vote before the change, or null when the comment is not cached. The
    // unwind mapper restores it.
    val cached = cache.stateStorage[commentId] as ArticleComment?
    val revertDirection = cached?.viewerVote
    // The update and unwind mappers get different mode arguments, 0 and 1. They are only applied
    // to a cached entry when the batch's apply methods run.
    val cacheRef = cache.observe(
        id = commentId,
        update = CommentMapper(vote, 0),
        unwind = CommentMapper(revertDirection, 1),
    )
    val builder = newRequest(session)
    builder.setPath("/comments/$commentId/vote")
    builder.setBody(payload)
    builder.method = HttpMethod.POST
    builder.responseClass = ArticleCommentVoteResponse::class.java
    builder.errorClass = EmptyError::class.java
    val request = builder.build()
    request.applyCommitUpdate(cacheRef)
    // The refusal handler gets the same batch, so it works on the same keys and mappers.
    request.addCallbacks(onSuccess = VoteResponseHandler(cacheRef, 1))
    val voteResult = request.awaitResult()
    if (voteResult is Success) {
        val value = voteResult.value as ArticleCommentVoteResponse
        // A null reason means the vote was accepted, so nothing is shown. Ordinals 0, 1 and 2 map
        // to onboarding, the downvote limit and insufficient reputation.
        when (value.failureReason?.ordinal) {
            0 -> openSocialOnboarding("action_failure")
            1 -> onSnackbar(R.string.article_comments_action_error_downvote_limit_reached)
            2 -> onSnackbar(R.string.article_comments_action_error_downvote_not_enough_rep)
            else -> {}
        }
    }
    // Success and Failure are checked separately, so a result that is neither does nothing.
    if (voteResult is Failure) {
        onApiError(voteResult.error)
    }
}
