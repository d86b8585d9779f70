/*
 * Holds a page of users and an optional cursor that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserListResponse(
    val users: List<User>,
    val cursor: String? = null,
)
