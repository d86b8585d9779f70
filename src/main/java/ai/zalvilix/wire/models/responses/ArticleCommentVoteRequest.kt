/*
 * A vote request carrying one Direction value under the JSON key "vote".
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass
import app.enums.Direction

@JsonClass(generateAdapter = true)
data class ArticleCommentVoteRequest(val vote: Direction)
