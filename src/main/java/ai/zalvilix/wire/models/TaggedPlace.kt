/*
 * Describes a place with five required strings and four optional fields that default to null;
 * several JSON keys use the snake_case names set by the Json annotations.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
data class TaggedPlace(
    val id: String,
    @j_2(name = "external_id") val externalID: String,
    val name: String,
    @j_2(name = "short_location") val shortLocation: String,
    val description: String,
    @j_2(name = "short_address") val shortAddress: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @j_2(name = "distance_in_miles") val distanceInMiles: Double? = null,
)
