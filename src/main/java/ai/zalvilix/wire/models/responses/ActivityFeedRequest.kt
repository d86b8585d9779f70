/*
 * Request body holding one required tab type, sent under the JSON key tab_type.
 */
package ai.zalvilix.wire.models.responses

import app.enums.Section
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityFeedRequest(
  @Json(name = "tab_type")
  val tabType: Section,
)
