/*
 * Wraps one Comment as the response's comment field.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Comment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentResponse(
    val comment: Comment
)
