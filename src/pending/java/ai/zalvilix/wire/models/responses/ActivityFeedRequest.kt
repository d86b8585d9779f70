package ai.zalvilix.wire.models.responses

import app.enums.Section
import json.Json
import json.JsonClass

/**
 * tabType has no default, so every payload must carry tab_type.
 */
@JsonClass(generateAdapter = true)
data class ActivityFeedRequest(
  @Json(name = "tab_type")
  val tabType: Section,
)
