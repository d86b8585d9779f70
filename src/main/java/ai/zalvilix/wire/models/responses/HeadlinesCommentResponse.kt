/*
 * Models a JSON object that wraps one required comment.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Comment
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadlinesCommentResponse(
    val comment: Comment,
)
