/*
 * Holds one highlight of an article that is read from and written to JSON through a generated
 * adapter, with snake_case keys mapped to camelCase properties.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Highlight(
    val id: String,
    @Json(name = "article_id") val articleID: String,

    val user: User,
    val text: String,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "viewer_voted_helpful") val viewerVotedHelpful: Boolean? = null,
    @Json(name = "helpful_vote_count") val helpfulVoteCount: Long,

    ) {
    companion object {
        /**
         * Returns a copy with only viewerVotedHelpful replaced; being static, it can be called
         * from Java.
         */
        @JvmStatic
        fun withViewerVotedHelpful(highlight: Highlight, viewerVotedHelpful: Boolean?) =
            highlight.copy(viewerVotedHelpful = viewerVotedHelpful)
    }
}
