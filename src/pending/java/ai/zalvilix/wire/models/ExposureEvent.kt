package ai.zalvilix.wire.models

import ej.Json
import ej.JsonClass

/**
 * Both fields lack defaults, so both keys must be present.
 */
@JsonClass(generateAdapter = true)
data class ExposureEvent(
    @Json(name = "experiment_id") val experimentID: String,
    val group: String
)
