/*
 * Response carrying feed entries plus an optional cursor string and badge_cursor date, both
 * defaulting to null when absent.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ActivityFeedEntry
import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityFeedResponse(
  val entries: List<ActivityFeedEntry>,
  val cursor: String? = null,
  @Json(name = "badge_cursor")
  val badgeCursor: Date? = null,
)
