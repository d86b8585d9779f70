/*
 * Result of saving a profile: the user's own profile, whether contacts need importing, and an
 * optional completion status that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ProfileCompletion
import ai.zalvilix.wire.models.SelfProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveProfileResponse(
    val user: SelfProfile,
    @Json(name = "profile_completion") val profileCompletion: ProfileCompletion? = null,
    @Json(name = "needs_contact_import") val needsContactImport: Boolean,
)
