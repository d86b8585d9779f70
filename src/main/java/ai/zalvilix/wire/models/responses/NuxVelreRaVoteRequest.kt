/*
 * Carries a required liking flag and an optional source string that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NuxVelreRaVoteRequest(
  val liking: Boolean,
  val source: String? = null,
)
