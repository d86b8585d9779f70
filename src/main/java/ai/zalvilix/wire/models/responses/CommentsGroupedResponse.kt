/*
 * Groups post ids into following and everyone lists, alongside lists of Post and User objects and
 * an optional cursor that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post
import ai.zalvilix.wire.models.User

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsGroupedResponse(
    @Json(name = "following_post_ids")
    val followingPostIDs: List<String>,
    @Json(name = "everyone_post_ids")
    val everyonePostIDs: List<String>,
    val cursor: String? = null,
    val posts: List<Post>,
    val users: List<User>
)
