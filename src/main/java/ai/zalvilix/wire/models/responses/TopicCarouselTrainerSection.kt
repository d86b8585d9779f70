/*
 * Carousel section holding a log id, two texts and the NuxTopic entries it shows.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.NuxTopic
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicCarouselTrainerSection(
    @Json(name = "log_id") val logID: String,
    val title: String,
    val description: String,
    val topics: List<NuxTopic>,
)
