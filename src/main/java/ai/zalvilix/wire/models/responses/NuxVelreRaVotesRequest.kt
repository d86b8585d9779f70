/*
 * Carries liked, disliked and skipped topic id lists, plus an optional returnMoreTopics flag and
 * source, both defaulting to null; Moshi generates its adapter.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NuxVelreRaVotesRequest(
  @Json(name = "liked_topic_ids") val likedTopicIDs: List<String>,
  @Json(name = "disliked_topic_ids") val dislikedTopicIDs: List<String>,
  @Json(name = "skipped_topic_ids") val skippedTopicIDs: List<String>,
  @Json(name = "return_more_topics") val returnMoreTopics: Boolean? = null,
  val source: String? = null,
)
