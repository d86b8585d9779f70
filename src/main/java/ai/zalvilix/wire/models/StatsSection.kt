/*
 * Maps a stats section to JSON with snake_case keys. log_id is required, while the other three
 * fields default to null when absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatsSection(
    @Json(name = "streak_display")
    val streakDisplay: StreakDisplayUpdateMessage? = null,

    @Json(name = "log_id")
    val logID: String,

    @Json(name = "log_context")
    val logContext: Map<String, String>? = null,

    @Json(name = "nux_tray_options")
    val nuxTrayOptions: List<NUXTrayOption>? = null,
)
