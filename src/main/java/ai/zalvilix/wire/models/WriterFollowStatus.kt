/*
 * Holds a writer's follow state, read from is_following, notifications_enabled and an optional
 * updated_at.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class WriterFollowStatus(
    @Json(name = "is_following") public val isFollowing: Boolean,
    @Json(name = "notifications_enabled") public val notificationsEnabled: Boolean,
    @Json(name = "updated_at") public val updatedAt: Date? = null
)
