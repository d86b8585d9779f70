/*
 * Wraps the impressions list carried under one JSON member named impressions.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImpressionList(
	val impressions: List<Impression>
)
