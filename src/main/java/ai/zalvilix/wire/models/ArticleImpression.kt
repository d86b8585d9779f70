/*
 * Describes one article impression for JSON; only articleID and source are required, while the
 * timing and extra fields default to null when their keys are absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleImpression(
  @Json(name = "article_id") val articleID: String,
  @Json(name = "dwell_time") val dwellTime: Long? = null,
  @Json(name = "session_time") val sessionTime: Long? = null,
  @Json(name = "created_at") val createdAt: Long? = null,
  @Json(name = "last_updated_at") val lastUpdatedAt: Long? = null,
  val source: SourceMapping,
  @Json(name = "impression_extra") val impressionExtra: String? = null,
  @Json(name = "source_extra") val sourceExtra: String? = null,
)
