/*
 * Holds a list of NuxTopic items and a Long count under snake_case JSON keys, with a
 * Moshi-generated adapter.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.NuxTopic
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NuxVelreRaResponse(
  @Json(name = "training_items") val trainingItems: List<NuxTopic>,
  @Json(name = "leftover_topic_count") val leftoverTopicCount: Long,
)
