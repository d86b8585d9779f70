/*
 * Describes one topic trainer section as five required strings, mapped from snake_case JSON keys
 * by a generated Moshi adapter.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicTrainerSection(
    @Json(name = "log_id") val logID: String,
    val title: String,
    val description: String,
    @Json(name = "button_title") val buttonTitle: String,
    @Json(name = "feature_image_url") val featureImageURL: String
)
