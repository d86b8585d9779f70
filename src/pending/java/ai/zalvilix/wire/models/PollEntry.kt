package ai.zalvilix.wire.models

import ej.Json
import ej.JsonClass

/**
 * All fields are required; null or absent JSON values make decoding throw.
 */
@JsonClass(generateAdapter = true)
data class PollEntry(
    val id: String,
    val choice: String,
    @Json(name = "viewer_has_voted")
    val viewerHasVoted: Boolean,
    val count: Long,
)
