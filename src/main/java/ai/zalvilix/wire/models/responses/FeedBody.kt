/*
 * Carries feed parameters that FeedBodyJsonAdapter maps to snake_case JSON keys; only
 * excludeArticleIDs has no default.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ArticleImpressionPayload
import ai.zalvilix.wire.models.ImpressionPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedBody(
  @Json(name = "exclude_article_ids") val excludeArticleIDs: List<String>,
  @Json(name = "ignore_ratings_before") val ignoreRatingsBefore: Long? = null,
  val skip: Long? = null,
  @Json(name = "lookback_days") val lookbackDays: Long? = null,
  @Json(name = "last_seen_post_date") val lastSeenPostDate: String? = null,
  @Json(name = "last_seen_activity_date") val lastSeenActivityDate: String? = null,
  @Json(name = "subscribed_publisher_ids") val subscribedPublisherIDs: Set<String>? = null,
  @Json(name = "can_post_notifications") val canPostNotifications: Boolean = true,
  @Json(name = "pinned_article_id") val pinnedArticleID: String? = null,
  @Json(name = "impressions_payload") val impressionsPayload: ArticleImpressionPayload? = null,
  @Json(name = "impressions_payload_v2") val impressionsPayloadV2: ImpressionPayload? = null,
  @Json(name = "article_ids") val articleIDs: List<String>? = null,
)
