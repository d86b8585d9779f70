/*
 * Holds comment text plus an optional id of the comment being replied to.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentRequest(
    val text: String,
    @Json(name = "reply_to_comment_id")
    val replyToCommentID: String? = null
)
