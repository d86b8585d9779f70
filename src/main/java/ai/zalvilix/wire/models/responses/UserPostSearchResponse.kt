/*
 * Decoded search result holding posts, their users, matched users read from the search_users key,
 * and articles. All four lists are required.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPostSearchResponse(
    val posts: List<UserContentPost>,
    val users: List<User>,
    @Json(name = "search_users") val searchUsers: List<User>,
    val articles: List<Article>
)
