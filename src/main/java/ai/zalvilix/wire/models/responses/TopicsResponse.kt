/*
 * Holds the topic groups, the required topic count, the selection cap, and the interested and
 * favorite topic ids as sets of Long, all required in the JSON.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicsResponse(
    @Json(name = "topic_groups") val topicGroups: List<TopicGroup>,
    @Json(name = "num_required_topics") val numRequiredTopics: Long,
    @Json(name = "max_topics_selected") val maxTopicsSelected: Long,
    @Json(name = "interested_topics") val interestedTopics: Set<Long>,
    @Json(name = "favorite_topics") val favoriteTopics: Set<Long>
)
