/*
 * Top-level upload: an id under payload_id plus the impressions body.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleImpressionPayload(
    @Json(name="payload_id") val payloadID: String,
    val impressions: ArticleImpressionPayloadBody
)
