/*
 * Pairs a boolean add flag with the post interaction context; Moshi generates its adapter.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PostBookmarkRequest(val add: Boolean, val context: PostInteractionContext)
