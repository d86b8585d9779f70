/*
 * Holds the outcome of a crawl request: either an article or the id of a pending one, both
 * optional.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestCrawlResponse(
    val article: Article? = null,
    @Json(name = "pending_article_id") val pendingArticleID: String? = null,
)
