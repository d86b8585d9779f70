/*
 * Holds one article group read from JSON, with snake_case keys mapped to camelCase properties
 * through @Json names; all ten properties are non-null, so every key must be present and non-null
 * when parsed.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ArticleGroup(
    val id: String,
    val title: String,
    val snippet: String,
    @Json(name = "summary_markdown") val summaryMarkdown: String,
    @Json(name = "feed_summary") val feedSummary: String,
    @Json(name = "related_article_ids") val relatedArticleIDs: List<String>,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "updated_at") val updatedAt: Date,
    @Json(name = "category_id") val categoryID: Long,
    @Json(name = "associated_article_id") val associatedArticleID: String
)
