/*
 * Vote request body with one flag, sent as the JSON key is_helpful.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HighlightVoteRequest(
    @Json(name = "is_helpful") val isHelpful: Boolean,
)
