/*
 * Holds one comment row: the comment, its shown replies, its position and an optional article.
 */
package app.comments

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment

class CommentRowItem(
    val comment: ArticleComment,
    val displayedReplies: List<*>,
    val index: Int,
    val article: Article?
)
