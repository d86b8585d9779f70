/*
 * Holds one experiment's id, optional group, parameter list and exposure-logging flag, with @Json
 * names mapping the snake_case keys.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExperimentConfig(
    @Json(name = "experiment_id") public val experimentID: String,
    public val group: String? = null,
    public val params: List<ExperimentParam>,
    @Json(name = "log_exposure")
    public val logExposure: Boolean,
)
