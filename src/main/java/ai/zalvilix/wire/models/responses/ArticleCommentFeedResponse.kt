/*
 * A feed page payload with lists of articles, users, comments and feed entries, plus a cursor that
 * is null when omitted.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleCommentFeedResponse(
    val articles: List<ai.zalvilix.wire.models.Article>,
    val users: List<ai.zalvilix.wire.models.User>,
    val comments: List<ai.zalvilix.wire.models.ArticleComment>,
    val entries: List<ai.zalvilix.wire.models.responses.ArticleCommentFeedEntry>,
    val cursor: String? = null,
)
