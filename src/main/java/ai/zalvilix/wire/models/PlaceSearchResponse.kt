/*
 * Holds the places list read from a search-result JSON object.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceSearchResponse(
    val places: List<Place>,
)
