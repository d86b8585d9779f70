package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire model object holding the user's streak statistics.
 * @param current The current value of the user's streak.
 * @param maxAchieved The highest streak value the user has reached.
 * @param updateMessage The streak display update, if present.
 * @param levels The streak levels.
 */
@JsonClass(generateAdapter = true)
data class StreakStats(
    val current: Long,
    @Json(name = "max_achieved") val maxAchieved: Long,
    @Json(name = "update_message") val updateMessage: StreakDisplayUpdateMessage? = null,
    val levels: List<StreakLevel>,
)
