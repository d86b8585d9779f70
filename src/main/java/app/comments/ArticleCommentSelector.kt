/*
 * Returns one string picked from a value, chosen by the kind fixed at construction. Kind 0 reads
 * the cursor of an ArticleCommentListResponse, kinds 1 and 2 read the comment id of a
 * CommentRowItem, and any other kind gives null. ArticleCommentsPager passes responseItemsSelector
 * to PagingStateHolder.
 */
package app.comments

import ai.zalvilix.wire.models.responses.ArticleCommentListResponse

class ArticleCommentSelector(private val kind: Int) : Function1<Any?, String?> {
    override fun invoke(value: Any?): String? = when (kind) {
        0 -> {
            val response = value as ArticleCommentListResponse
            response.cursor
        }
        1 -> {
            val item = value as CommentRowItem
            val id: String = item.comment.id
            id
        }
        // Gives the same result as kind 1: the comment's id, not any text.
        2 -> {
            val item = value as CommentRowItem
            val id: String = item.comment.id
            id
        }
        else -> null
    }

    companion object {
        @JvmField
        val responseItemsSelector: ArticleCommentSelector = ArticleCommentSelector(0)
        @JvmField
        val commentIdSelector: ArticleCommentSelector = ArticleCommentSelector(1)
        @JvmField
        val commentTextSelector: ArticleCommentSelector = ArticleCommentSelector(2)
        @JvmField
        val nullSelector: ArticleCommentSelector = ArticleCommentSelector(3)
        @JvmField
        val noneSelector: ArticleCommentSelector = ArticleCommentSelector(4)
    }

}
