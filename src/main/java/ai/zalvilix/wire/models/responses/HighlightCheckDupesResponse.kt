/*
 * Holds a single required boolean read from the JSON key is_already_highlighted.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HighlightCheckDupesResponse(
  @Json(name = "is_already_highlighted")
  val isAlreadyHighlighted: Boolean,
)
