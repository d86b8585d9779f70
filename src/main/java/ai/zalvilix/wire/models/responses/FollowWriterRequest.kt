/*
 * Follow request body with three optional fields, is_following, notifications_enabled and source,
 * each null by default when omitted.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowWriterRequest(
    @Json(name = "is_following")
    val isFollowing: Boolean? = null,

    @Json(name = "notifications_enabled")
    val notificationsEnabled: Boolean? = null,

    val source: String? = null,
)
