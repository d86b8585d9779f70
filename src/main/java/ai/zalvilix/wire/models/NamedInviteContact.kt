/*
 * Defines a parcelable invite contact that Moshi reads and writes through a generated adapter,
 * mapping snake_case JSON keys onto its fields; only the two name fields and email may be absent.
 */
package ai.zalvilix.wire.models

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NamedInviteContact(
    val id: String,
    @Json(name = "given_name")
    val givenName: String? = null,
    @Json(name = "family_name")
    val familyName: String? = null,
    @Json(name = "phone_number")
    val phoneNumber: String,
    val email: String? = null,
    @Json(name = "friend_count")
    val friendCount: Long
) : Parcelable
