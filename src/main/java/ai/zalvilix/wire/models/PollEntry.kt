/*
 * Holds one poll choice with its vote count and whether the viewer picked it.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollEntry(
    val id: String,
    val choice: String,
    @Json(name = "viewer_has_voted")
    val viewerHasVoted: Boolean,
    val count: Long,
)
