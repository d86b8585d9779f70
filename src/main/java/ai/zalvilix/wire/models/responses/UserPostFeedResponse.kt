/*
 * Holds a user post feed response made of four required lists, plus an optional cursor, active
 * challenge and header extras, each of which defaults to null when absent from JSON.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPostFeedResponse(
    val posts: List<UserContentPost>,
    val users: List<User>,
    val articles: List<Article>,
    val comments: List<ArticleComment>,
    val cursor: String? = null,
    @Json(name = "active_challenge")
    val activeChallenge: PostChallenge? = null,
    @Json(name = "header_extras")
    val headerExtras: UserPostHeaderExtras? = null,
)
