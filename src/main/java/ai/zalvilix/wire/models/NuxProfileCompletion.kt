/*
 * Holds two step counts for profile completion, read from total_steps and completed_steps; neither
 * is nullable or defaulted.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NuxProfileCompletion(
  @Json(name = "total_steps")
  val totalSteps: Long,

  @Json(name = "completed_steps")
  val completedSteps: Long
)
