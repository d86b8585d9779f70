/*
 * Pairs a required self profile with an optional profile completion, which defaults to null when
 * absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfProfileUpdated(
    @Json(name = "self_profile") val selfProfile: SelfProfile,
    @Json(name = "profile_completion") val profileCompletion: ProfileCompletion? = null
)
