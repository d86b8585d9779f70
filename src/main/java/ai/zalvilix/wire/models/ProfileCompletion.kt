package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Profile-completion progress: a message, a call to action, the
 * total and completed step counts and an optional dismiss key.
 */
@JsonClass(generateAdapter = true)
data class ProfileCompletion(
    val message: String,
    @Json(name = "call_to_action") val callToAction: String,
    @Json(name = "total_steps") val totalSteps: Long,
    @Json(name = "completed_steps") val completedSteps: Long,
    @Json(name = "dismiss_key") val dismissKey: String? = null
)
