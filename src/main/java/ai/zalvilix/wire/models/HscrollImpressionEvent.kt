/*
 * Describes one impression of a unit for JSON, with its id, type and duration in milliseconds;
 * impressionExtra may be absent and defaults to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HscrollImpressionEvent(
    @Json(name = "unit_id") val unitID: String,
    @Json(name = "unit_type") val unitType: String,
    @Json(name = "duration_in_ms") val durationInMs: Long,
    @Json(name = "impression_extra") val impressionExtra: String? = null,
)
