package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only success is required; an absent link_url or error_message defaults to null.
 */
@JsonClass(generateAdapter = true)
data class InviteLinkCreateResponse(
    val success: Boolean,
    @Json(name = "link_url") val linkURL: String? = null,
    @Json(name = "error_message") val errorMessage: String? = null
)
