/*
 * Holds a team's name and logo URL, with the logo taken from the logo_url key.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportsTeam(
    val name: String,
    @Json(name = "logo_url")
    val logoURL: String,
)
