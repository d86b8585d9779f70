/*
 * Describes a user record read from and written to JSON with Moshi, whose generated code maps the
 * snake_case keys named in @Json onto these properties. Only id is required; every other property
 * is nullable and defaults to null, so a key absent from the JSON leaves it null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(

    val id: String,

    val username: String? = null,

    @Json(name = "full_name")
    val fullName: String? = null,

    @Json(name = "short_name")
    val shortName: String? = null,

    val score: Double? = null,

    val extras: UserExtras? = null,

    @Json(name = "profile_small_url")
    val profileSmallUrl: String? = null,

    @Json(name = "profile_medium_url")
    val profileMediumUrl: String? = null,

    @Json(name = "profile_large_url")
    val profileLargeUrl: String? = null,

    val level: UserLevel? = null,

    @Json(name = "is_active")
    val isActive: Boolean? = null,

    @Json(name = "mini_social_profile")
    val miniSocialProfile: MiniSocialProfile? = null,

    @Json(name = "full_social_profile")
    val fullSocialProfile: FullSocialProfile? = null,

    @Json(name = "follow_status")
    val followStatus: FollowStatus? = null,

    @Json(name = "writer_id")
    val writerId: String? = null
)
