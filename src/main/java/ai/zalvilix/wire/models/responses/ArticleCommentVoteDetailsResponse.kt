/*
 * Vote tallies for a comment, holding upvote and downvote counts as longs.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleCommentVoteDetailsResponse(val upvotes: Long, val downvotes: Long)
