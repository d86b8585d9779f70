/*
 * Holds a required list of job ID strings, read and written under the JSON key job_ids.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckDiffusionStatusBody(
    @Json(name = "job_ids") val jobIDs: List<String>,
)
