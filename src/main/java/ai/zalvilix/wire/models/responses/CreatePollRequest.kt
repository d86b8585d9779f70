/*
 * Request to create a poll, giving how many days it stays active and the text of each choice.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePollRequest(
    @Json(name = "days_active") val daysActive: Long,
    val choices: List<String>,
)
