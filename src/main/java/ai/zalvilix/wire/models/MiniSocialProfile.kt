/*
 * Holds a short profile, with the JSON key display_name mapped to displayName; a missing biography
 * becomes null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniSocialProfile(
    @Json(name = "display_name")
    val displayName: String,
    val reputation: Long,
    val biography: String? = null
)
