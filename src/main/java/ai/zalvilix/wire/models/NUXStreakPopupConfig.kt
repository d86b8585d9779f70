/*
 * Describes a streak popup: its title, body, current and maximum streak counts, and button label,
 * all required in JSON.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NUXStreakPopupConfig(
    val title: String,
    val body: String,
    @Json(name = "streak_count")
    val streakCount: Long,
    @Json(name = "streak_max_count")
    val streakMaxCount: Long,
    @Json(name = "button_title")
    val buttonTitle: String,
)
