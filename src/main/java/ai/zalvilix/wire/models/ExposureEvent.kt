/*
 * Experiment exposure record; experiment_id and group are required strings.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExposureEvent(
    @Json(name = "experiment_id") val experimentID: String,
    val group: String
)
