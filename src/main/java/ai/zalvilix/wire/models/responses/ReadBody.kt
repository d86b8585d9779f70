/*
 * Describes reading one article: the article ID and rating context are required, while percentage
 * read, read time, source post ID and impressions payload are optional and default to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ArticleImpressionPayload
import ai.zalvilix.wire.models.RatingContext
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
data class ReadBody(
  @Json(name = "article_id")
  val articleID: String,
  @Json(name = "percent_read")
  val percentRead: Double? = null,
  @Json(name = "read_time")
  val readTime: Long? = null,
  val context: RatingContext,
  @Json(name = "source_post_id")
  val sourcePostID: String? = null,
  // Optional payload for impressions
  @Json(name = "impressions_payload")
  val impressionsPayload: ArticleImpressionPayload? = null,
)
