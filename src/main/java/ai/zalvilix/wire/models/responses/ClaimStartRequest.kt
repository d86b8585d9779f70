/*
 * Holds a required list of writer ID strings, read and written under the JSON key writer_ids.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimStartRequest(
    @Json(name = "writer_ids") val writerIDs: List<String>,
)
