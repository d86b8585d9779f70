/*
 * Pairs a required SelfProfile under "user" with an optional profile completion, read from
 * "profile_completion" and null when absent.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ProfileCompletion
import ai.zalvilix.wire.models.SelfProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfResponse(
  val user: SelfProfile,
  @Json(name = "profile_completion") val profileCompletion: ProfileCompletion? = null,
)
