/*
 * A feed request body whose two fields are optional and default to null when missing.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleCommentFeedRequest(
    @Json(name = "exclude_article_ids")
    val excludeArticleIDs: List<String>? = null,
    val cursor: String? = null,
)
