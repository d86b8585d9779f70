/*
 * Holds one poll's state as read from JSON; @Json maps the snake_case keys onto these properties.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Poll(
    @Json(name = "is_active")
    val isActive: Boolean,
    @Json(name = "expires_at")
    val expiresAt: Date,
    val entries: List<PollEntry>,
    @Json(name = "viewer_has_voted")
    val viewerHasVoted: Boolean,
)
