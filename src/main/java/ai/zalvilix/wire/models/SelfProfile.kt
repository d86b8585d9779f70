/*
 * Holds a user profile decoded from JSON by a Moshi-generated adapter, with snake_case keys mapped
 * to camelCase properties through @Json names. The birthday and joinDate Date fields need a Date
 * adapter registered on the Moshi instance.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated adapter throws if id, the admin and test-user flags or the three counts are
 * missing or null. Other absent keys take their defaults, so a missing join_date becomes the
 * decode time.
 */
@JsonClass(generateAdapter = true)
data class SelfProfile(
    val id: String,
    val username: String? = null,
    @Json(name = "full_name") val fullName: String? = null,
    @Json(name = "profile_photo_url") val profilePhotoURL: String? = null,
    val biography: String? = null,
    val birthday: Date? = null,
    @Json(name = "is_admin") val isAdmin: Boolean,
    @Json(name = "is_test_user") val isTestUser: Boolean,
    @Json(name = "follower_count") val followerCount: Long,
    @Json(name = "following_count") val followingCount: Long,
    @Json(name = "like_count") val likeCount: Long,
    @Json(name = "needs_identity") val needsIdentity: Boolean? = null,
    @Json(name = "needs_auth_identity") val needsAuthIdentity: Boolean? = null,
    @Json(name = "profile_small_url") val profileSmallURL: String? = null,
    @Json(name = "profile_medium_url") val profileMediumURL: String? = null,
    @Json(name = "profile_large_url") val profileLargeURL: String? = null,
    @Json(name = "invited_by") val invitedBy: User? = null,
    @Json(name = "join_date") val joinDate: Date = Date(),
    @Json(name = "mini_social_profile") val miniSocialProfile: MiniSocialProfile? = null,
    @Json(name = "full_social_profile") val fullSocialProfile: FullSocialProfile? = null,
    @Json(name = "writer_id") val writerID: String? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "is_premium") val isPremium: Boolean? = null
)
