/*
 * Response holding the can_nux_sharing flag, the nux_copy text and a numeric version, all required
 * with no defaults.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HasSharedRecentlyResponse(
  @Json(name = "can_nux_sharing")
  val canNuxSharing: Boolean,
  @Json(name = "nux_copy")
  val nuxCopy: String,
  val version: Long
)
