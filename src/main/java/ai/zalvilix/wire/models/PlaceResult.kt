/*
 * Three required strings; externalID is read and written under the JSON key external_id.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceResult(
    @Json(name = "external_id") val externalID: String,
    val name: String,
    val description: String
)
