/*
 * Wraps the single post returned after a user post is created; the post is required.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPostCreateResponse(
    val post: UserContentPost
)
