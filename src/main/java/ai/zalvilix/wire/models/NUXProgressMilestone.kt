/*
 * Carries a milestone's numeric goal and the reward message shown for it, mapped to JSON by Moshi.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NUXProgressMilestone(
    val goal: Long,
    @Json(name = "reward_message") val rewardMessage: String,
)
