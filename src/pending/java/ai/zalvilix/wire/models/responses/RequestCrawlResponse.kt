package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ej.Json
import ej.JsonClass

/**
 * Both fields default to null, so an empty object gives nulls.
 */
@JsonClass(generateAdapter = true)
data class RequestCrawlResponse(
    val article: Article? = null,
    @Json(name = "pending_article_id") val pendingArticleID: String? = null,
)
