/*
 * Wraps a required job_ids list of job identifier strings.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiffusionJobIds(
    @Json(name = "job_ids") val jobIDs: List<String>,
)
