package ai.zalvilix.wire.models

import app.enums.CounterState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire model object containing streak data: the current and longest counter values, the streak
 * status, and whether the user is in the NUX flow.
 */
@JsonClass(generateAdapter = true)
data class Streak(
    val current: Long,
    val longest: Long,
    val status: CounterState,
    @Json(name = "in_nux") val inNux: Boolean,
)
