/*
 * Defines the interaction record: unit_id, unit_type and interaction_type are required, while
 * position and target may be left out and default to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.InteractionType

@JsonClass(generateAdapter = true)
data class HscrollInteractionEvent(
  @Json(name = "unit_id") val unitID: String,
  @Json(name = "unit_type") val unitType: String,
  @Json(name = "interaction_type") val interactionType: InteractionType,
  val position: Long? = null,
  val target: String? = null,
)
