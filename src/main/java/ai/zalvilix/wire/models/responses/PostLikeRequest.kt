/*
 * Request body with an add flag and an optional context that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostLikeRequest(
    val add: Boolean,
    val context: PostInteractionContext? = null
)
