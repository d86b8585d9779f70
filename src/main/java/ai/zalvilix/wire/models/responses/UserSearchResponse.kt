/*
 * Search reply holding only the required list of matched users.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSearchResponse(
    val users: List<User>
)
