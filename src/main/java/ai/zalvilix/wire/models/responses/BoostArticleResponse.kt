/*
 * Carries the single is_boosted flag from a JSON response as a Boolean.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoostArticleResponse(
    @Json(name = "is_boosted")
    val isBoosted: Boolean
)
