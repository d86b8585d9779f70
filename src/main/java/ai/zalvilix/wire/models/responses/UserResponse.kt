/*
 * User reply with one required user, a required writers list, and an optional extra_users list
 * that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResponse(
    val user: User,
    @Json(name = "extra_users") val extraUsers: List<User>? = null,
    val writers: List<Author>
)
