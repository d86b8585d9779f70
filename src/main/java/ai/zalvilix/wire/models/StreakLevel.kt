package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

/**
 * Wire model object describing one streak level.
 * @param goal The counter value that reaches this streak level.
 * @param message Text for this streak level, if present.
 */
@JsonClass(generateAdapter = true)
data class StreakLevel(
    val goal: Long,
    val message: TextBuilder? = null,
)
