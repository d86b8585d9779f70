package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import moshi.Json
import moshi.JsonClass

/**
 * context is required. share_type may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ShareRequest(
    val context: PostInteractionContext,
    @Json(name = "share_type") val shareType: String? = null,
)
