package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Interaction context sent with an engagement: the source of the
 * interaction and an optional impression extra.
 */
@JsonClass(generateAdapter = true)
data class PostInteractionContext(
    val source: SourceMapping,
    @Json(name = "impression_extra") val impressionExtra: String? = null
)
