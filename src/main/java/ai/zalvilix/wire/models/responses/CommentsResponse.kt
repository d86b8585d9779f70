/*
 * Pairs an ordered list of comment ids with a map from string keys to Comment objects.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Comment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsResponse(
    @Json(name = "comment_ids")
    val commentIDs: List<String>,
    val comments: Map<String, Comment>
)
