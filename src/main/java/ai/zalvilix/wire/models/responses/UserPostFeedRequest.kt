package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ImpressionPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Requests a page of the user post feed.
 */
@JsonClass(generateAdapter = true)
data class UserPostFeedRequest(
    val cursor: String? = null,
    @Json(name = "impressions_payload") val impressionsPayload: ImpressionPayload? = null,
    @Json(name = "exclude_post_ids") val excludePostIDs: List<String>,
)
