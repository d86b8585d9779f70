/*
 * Holds comments alongside lists of users, articles and posts, and two lists of root comment IDs
 * mapped from snake_case JSON keys via @Json. It also holds a cursor, the only property that may
 * be absent, which defaults to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleCommentListResponse(
    val comments: List<ArticleComment>,
    val users: List<User>,
    @Json(name = "root_comment_ids") val rootCommentIDs: List<String>,
    @Json(name = "related_root_comment_ids") val relatedRootCommentIDs: List<String>,
    val articles: List<Article>,
    val posts: List<UserContentPost>,
    val cursor: String? = null
)
