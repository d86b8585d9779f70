/*
 * Holds a required interaction context and an optional share type from share_type, defaulting to
 * null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareRequest(
    val context: PostInteractionContext,
    @Json(name = "share_type") val shareType: String? = null,
)
