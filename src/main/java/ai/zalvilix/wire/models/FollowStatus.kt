/*
 * Carries the viewer's relationship flags with another account, read from snake_case JSON keys;
 * each flag is non-null with no default, so a generated Moshi adapter rejects a payload missing
 * any of them.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowStatus(
    @Json(name = "following_viewer") val followingViewer: Boolean,
    @Json(name = "followed_by_viewer") val followedByViewer: Boolean,
    @Json(name = "blocked_by_viewer") val blockedByViewer: Boolean,
    @Json(name = "link_notifications") val linkNotifications: Boolean,
    @Json(name = "comment_notifications") val commentNotifications: Boolean,
)
