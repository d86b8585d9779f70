package ai.zalvilix.wire.models.responses

import ej.JsonClass

@JsonClass(generateAdapter = true)
public data class NuxVelreRaVoteRequest(
  val liking: Boolean,
  val source: String? = null,
)
