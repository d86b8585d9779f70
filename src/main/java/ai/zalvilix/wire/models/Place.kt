/*
 * Holds a place with an id, title, coordinates and city; state and country default to null when
 * they are not given.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Place(
    val id: String,
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val city: String,
    val state: String? = null,
    val country: String? = null
)
