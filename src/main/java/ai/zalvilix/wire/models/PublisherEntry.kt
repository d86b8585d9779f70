/*
 * Pairs a Publisher with a reads count; both fields are required in JSON.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublisherEntry(
    val publisher: Publisher,
    val reads: Long,
)
