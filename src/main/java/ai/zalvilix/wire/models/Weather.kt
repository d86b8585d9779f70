/*
 * Holds one weather condition from JSON; the icon link uses the icon_url key.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Weather (
    val name: String,
    val description: String,
    @Json(name = "icon_url") val iconURL: String
)
