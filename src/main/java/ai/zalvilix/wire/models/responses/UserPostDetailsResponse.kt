/*
 * Bundles the posts of a post details reply with the users, articles and comments sent alongside
 * them; all four lists are required, while active_challenge may be absent or null.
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
data class UserPostDetailsResponse(
    val posts: List<UserContentPost>,
    val users: List<User>,
    val articles: List<Article>,
    val comments: List<ArticleComment>,
    @Json(name = "active_challenge")
    val activeChallenge: PostChallenge? = null
)
