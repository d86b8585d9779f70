/*
 * Request body with a required in_nux flag and an optional admin_mode flag.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NuxVelreRaRequest(
  @Json(name = "in_nux")
  val inNux: Boolean,
  @Json(name = "admin_mode")
  val adminMode: Boolean? = null,
)
