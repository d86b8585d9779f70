/*
 * Carries two required lists read from snake_case JSON keys: users under can_follow and
 * InviteContact entries under friend_contact_counts.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindFriendsResponse(
    @Json(name = "can_follow")
    val canFollow: List<User>,

    @Json(name = "friend_contact_counts")
    val friendContactCounts: List<InviteContact>,
)
