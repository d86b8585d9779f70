/*
 * Response with a required publisher list and a required list of string IDs read from
 * subscribed_ids.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Publisher
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywalledResponse(
    val publishers: List<Publisher>,
    @Json(name = "subscribed_ids") val subscribedIDs: List<String>,
)
