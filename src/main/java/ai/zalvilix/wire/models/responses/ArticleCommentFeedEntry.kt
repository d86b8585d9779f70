/*
 * Describes one feed row for an article: the comment ids to display, the user ids giving social
 * context, and the article's total comment count.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleCommentFeedEntry(
    @Json(name = "article_id")
    val articleID: String,
    @Json(name = "displayed_comment_ids")
    val displayedCommentIDs: List<String>,
    @Json(name = "social_context_user_ids")
    val socialContextUserIDs: List<String>,
    @Json(name = "total_comments")
    val totalComments: Long,
)
