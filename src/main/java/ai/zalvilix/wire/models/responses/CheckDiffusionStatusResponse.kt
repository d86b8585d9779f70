/*
 * Holds a required list of DiffusionJob entries, read and written under the JSON key jobs.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DiffusionJob
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckDiffusionStatusResponse(
    val jobs: List<DiffusionJob>,
)
