/*
 * Pairs a payload identifier, sent as payload_id, with one nested ImpressionList.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImpressionPayload(
	@Json(name = "payload_id")
	val payloadID: String,
	val impressions: ImpressionList
)
