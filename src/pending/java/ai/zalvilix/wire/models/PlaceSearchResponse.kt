package ai.zalvilix.wire.models

import ej.JsonClass

/**
 * Decoded by PlaceSearchResponseJsonAdapter; places must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class PlaceSearchResponse(
    val places: List<Place>,
)
