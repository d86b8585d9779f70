/*
 * Carries Long badge values read from snake_case JSON keys; the first three are required, while
 * the two user content values default to null when absent.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgesResponse(
    @Json(name = "activity_since_tab_visit")
    val activitySinceTabVisit: Long,

    @Json(name = "activity_since_badge_clear")
    val activitySinceBadgeClear: Long,

    @Json(name = "news_since_badge_clear")
    val newsSinceBadgeClear: Long,

    @Json(name = "user_content_since_badge_clear")
    val userContentSinceBadgeClear: Long? = null,

    @Json(name = "user_content_activity_since_badge_clear")
    val userContentActivitySinceBadgeClear: Long? = null,
)
