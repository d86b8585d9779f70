/*
 * Carries a hashtag's id, its tag text and an estimated count read from estimated_count.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Hashtag(
    val id: String,
    val tag: String,
    @Json(name = "estimated_count")
    val estimatedCount: Long,
)
