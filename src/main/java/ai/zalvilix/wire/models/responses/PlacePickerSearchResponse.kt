/*
 * Holds the places matched by a search together with its query string, q.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PlaceResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlacePickerSearchResponse(public val places: List<PlaceResult>, public val q: String)
