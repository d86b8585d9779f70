/*
 * Holds one decoded read response: required related articles and article state, plus an optional
 * article, reading stats, auto-snooze flag and chaining unit that default to null when absent.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleState
import ai.zalvilix.wire.models.ChainingUnit
import ai.zalvilix.wire.models.ReadingStats
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadResponse(
    val article: Article? = null,
    @Json(name = "related_articles") val relatedArticles: List<Article>,
    @Json(name = "reading_stats") val readingStats: ReadingStats? = null,
    @Json(name = "article_state") val articleState: ArticleState,
    @Json(name = "auto_snoozed") val autoSnoozed: Boolean? = null,
    val chaining: ChainingUnit? = null
)
