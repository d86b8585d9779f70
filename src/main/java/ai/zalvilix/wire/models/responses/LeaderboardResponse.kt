/*
 * Carries a leaderboard payload read from JSON: article and post lists, an inline_posts string map
 * and a has_more flag.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Post

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
data class LeaderboardResponse(
    val articles: List<Article>,
    @param:j_2(name = "inline_posts") val inlinePosts: Map<String, String>,
    val posts: List<Post>,
    @param:j_2(name = "has_more") val hasMore: Boolean
)
