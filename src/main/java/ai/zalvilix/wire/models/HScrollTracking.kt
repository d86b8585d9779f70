/*
 * Describes a tracked unit by a required id and type; source and impression extra default to null
 * when absent from JSON.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HScrollTracking (
    @Json(name="unit_id")
    val unitID: String,
    @Json(name = "unit_type")
    val unitType: String,
    val source: SourceMapping? = null,
    @Json(name = "impression_extra")
    val impressionExtra: String? = null
)
