package ai.zalvilix.wire.models.responses

import json.Json
import json.JsonClass

/**
 * Only name has a default, so a payload without thread_id cannot be read.
 */
@JsonClass(generateAdapter = true)
data class GroupRenameRequest(
  @Json(name = "thread_id")
  val threadID: String,
  val name: String? = null
)
