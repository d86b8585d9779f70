package app.lambdas2

import ai.zalvilix.wire.models.ArticleComment
import app.enums.Direction

/** The comment with [vote] as the viewer's vote, its vote sum moved to match (WireApi.adjustCommentCount); kind 0 maps a vote, kind 1 its unwind to the earlier vote. */
class CommentMapper(val vote: Direction?, val kind: Int) : (ArticleComment) -> ArticleComment? {
    override fun invoke(comment: ArticleComment): ArticleComment? = WireApi.adjustCommentCount(comment, vote)
}
