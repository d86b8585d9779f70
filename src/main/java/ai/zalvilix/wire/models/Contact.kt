/*
 * Holds one contact record for Moshi JSON mapping. @Json sets the snake_case keys on the
 * multi-word properties.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * phoneNumbers is the only property without a default, so the adapter requires phone_numbers while
 * every other key may be absent.
 */
@JsonClass(generateAdapter = true)
data class Contact(
    @Json(name = "given_name") val givenName: String? = null,
    @Json(name = "family_name") val familyName: String? = null,
    @Json(name = "middle_name") val middleName: String? = null,
    @Json(name = "phone_numbers") val phoneNumbers: List<String>,
    @Json(name = "has_image") val hasImage: Boolean? = null,
    @Json(name = "has_nickname") val hasNickname: Boolean? = null,
    val birthday: String? = null,
    val addresses: List<Address>? = null,
    val relations: Map<String, String>? = null,
    val emails: List<String>? = null,
    @Json(name = "work_info") val workInfo: String? = null,
)
