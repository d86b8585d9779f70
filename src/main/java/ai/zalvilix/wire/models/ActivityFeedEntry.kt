/*
 * Holds one activity feed item: its id, creation time, notification type and detail payload.
 */
package ai.zalvilix.wire.models

import app.enums.NotificationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ActivityFeedEntry(
    val id: String,
    @Json(name = "created_at") val createdAt: Date,
    val type: NotificationType,
    val payload: ActivityFeedPayload)
