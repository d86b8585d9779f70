package ai.zalvilix.wire.models.responses

import json.Json
import json.JsonClass

@JsonClass(generateAdapter = true)
data class HighlightCheckDupesResponse(
  @Json(name = "is_already_highlighted")
  val isAlreadyHighlighted: Boolean,
)
