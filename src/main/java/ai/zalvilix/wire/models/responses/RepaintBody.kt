/*
 * Carries the job identifier from a repaint response, read from the required job_id key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepaintBody(
    @Json(name = "job_id") val jobID: String,
)
