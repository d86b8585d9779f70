/*
 * Moshi model pairing a client-side contact identifier with that contact's friend count.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteContact(
    @Json(name = "client_contact_id") val clientContactID: String,
    @Json(name = "friend_count") val friendCount: Long
)
