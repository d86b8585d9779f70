/*
 * Request body with a required add flag and a required, non-null context.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostShowFewerRequest(
    val add: Boolean,
    val context: PostInteractionContext
)
