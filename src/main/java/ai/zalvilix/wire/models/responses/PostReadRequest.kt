/*
 * Request body reporting a read of one post, with optional percent read and read time (both
 * default to null) and a required context.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostReadRequest(
    @Json(name = "post_id") val postID: String,
    @Json(name = "percent_read") val percentRead: Double? = null,
    @Json(name = "read_time") val readTime: Long? = null,
    val context: PostInteractionContext
)
