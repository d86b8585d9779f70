package app.comments

import ai.zalvilix.wire.models.ArticleComment
import app.enums.Direction

/** The viewer's vote on a comment (NONE clears it), as CommentActionHandler.voteComment launches it: the first commit's [commentVote]. */
class VoteCommentCoroutine(
    val handler: CommentActionHandler,
    val comment: ArticleComment,
    val vote: Direction,
) {
    suspend fun run() = handler.commentVote(comment, vote)
}
