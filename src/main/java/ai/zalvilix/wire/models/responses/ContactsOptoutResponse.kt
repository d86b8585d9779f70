/*
 * Response that reports the contacts opt-out flag under "is_opted_out".
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsOptoutResponse(
    @Json(name = "is_opted_out")
    val isOptedOut: Boolean,
)
