/*
 * Defines the JSON request body for creating a comment on a subject. The subject ID, subject type
 * and text are required. The quote and the two comment references are optional and default to
 * null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.ContentKind

@JsonClass(generateAdapter = true)
data class SubjectCommentCreateRequest(
    @Json(name = "subject_id") val subjectID: String,
    @Json(name = "subject_type") val subjectType: ContentKind,
    val text: String,
    val quote: String? = null,
    @Json(name = "root_comment_id") val rootCommentID: String? = null,
    @Json(name = "replying_to_comment_id") val replyingToCommentID: String? = null,
)
