/*
 * Request body holding one required PostInteractionContext, serialized under the key context.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenLinkRequest(
    val context: PostInteractionContext
)
