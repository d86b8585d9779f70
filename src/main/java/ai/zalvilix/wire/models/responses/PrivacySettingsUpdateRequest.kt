package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Either flag may be omitted. */
@JsonClass(generateAdapter = true)
data class PrivacySettingsUpdateRequest(
    @Json(name = "allow_find_by_phone") val allowFindByPhone: Boolean? = null,
    @Json(name = "allow_contacts") val allowContacts: Boolean? = null,
)
