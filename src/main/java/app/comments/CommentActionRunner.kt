/*
 * Turns one comment action into a no-argument function: invoke runs runAction, which calls the
 * fragment's commentsController by kind, with 0 to 3 for delete, upvote, report and edit and any
 * other kind downvoting.
 */
package app.comments

import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment

class CommentActionRunner(
    @JvmField val fragment: ArticleCommentsFragment,
    @JvmField val comment: ArticleComment,
    @JvmField val kind: Int,
) : Function0<Unit> {
    fun runAction() {
        // Throws if the controller is null when the function runs.
        val handler = fragment.commentsController!!
        when (kind) {
            0 -> handler.deleteComment(comment)
            1 -> handler.upvote(comment)
            2 -> handler.reportComment(comment)
            3 -> handler.editComment(comment)
            else -> handler.onDownvote(comment)
        }
    }

    override fun invoke(): Unit {
        runAction()
        return Unit
    }
}
