/*
 * A vote result with an optional failure reason read from "failure_reason", null by default.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.VoteBlockReason

@JsonClass(generateAdapter = true)
data class ArticleCommentVoteResponse(
    @Json(name = "failure_reason")
    val failureReason: VoteBlockReason? = null,
)
