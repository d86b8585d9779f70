/*
 * Models a JSON object pairing an ordered list of comment IDs with a map from ID strings to
 * comments.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Comment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadlineCommentsResponse(
    @Json(name = "comment_ids") val commentIDs: List<String>,
    val comments: Map<String, Comment>,
)
