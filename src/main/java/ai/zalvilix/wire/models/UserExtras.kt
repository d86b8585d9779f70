/*
 * Holds per-user counts, a mute flag and an optional biography and inviter id, read from
 * snake_case JSON keys; id, the four counts and mutedByViewer are required, and both strings
 * default to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserExtras(
    val id: String,
    @Json(name = "follower_count") val followerCount: Long,
    @Json(name = "following_count") val followingCount: Long,
    @Json(name = "like_count") val likeCount: Long,
    val biography: String? = null,
    @Json(name = "list_count") val listCount: Long,
    @Json(name = "muted_by_viewer") val mutedByViewer: Boolean,
    @Json(name = "invited_by_id") val invitedByID: String? = null,
)
