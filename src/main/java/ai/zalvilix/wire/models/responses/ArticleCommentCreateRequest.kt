/*
 * Carries the fields for creating an article comment: article_id and text are required, while the
 * quote and two comment-id references are optional and default to null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleCommentCreateRequest(
    @Json(name = "article_id")
    public val articleID: String,
    public val text: String,
    public val quote: String? = null,
    @Json(name = "root_comment_id")
    public val rootCommentID: String? = null,
    @Json(name = "replying_to_comment_id")
    public val replyingToCommentID: String? = null
)
