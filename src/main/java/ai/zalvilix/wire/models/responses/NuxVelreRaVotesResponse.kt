package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response to submitted topic-training votes, carrying the next topics, if any.
 */
@JsonClass(generateAdapter = true)
data class NuxVelreRaVotesResponse(
    @Json(name = "next_topics") val nextTopics: NuxVelreRaResponse? = null
)
