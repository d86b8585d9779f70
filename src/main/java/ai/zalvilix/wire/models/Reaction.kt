/*
 * Holds one reaction with its count and whether the viewer reacted, mapped from snake_case JSON
 * keys.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reaction(
    val reaction: String,
    val count: Long,

    @Json(name = "viewer_reacted")
    val viewerReacted: Boolean
)
