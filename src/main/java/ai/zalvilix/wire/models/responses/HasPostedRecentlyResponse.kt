/*
 * Models a JSON object whose single required boolean key is has_posted_recently.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HasPostedRecentlyResponse(
    @Json(name = "has_posted_recently") val hasPostedRecently: Boolean,
)
