/*
 * Holds a list of DiffusionJob and an optional cursor string that defaults to null when absent.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DiffusionJob
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DiffusionJobsResponse(
    val jobs: List<DiffusionJob>,
    val cursor: String? = null,
)
