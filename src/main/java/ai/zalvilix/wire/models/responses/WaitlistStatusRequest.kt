/*
 * Holds a single required phone number token, serialized under the key phone_number_token.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaitlistStatusRequest(
    @Json(name = "phone_number_token")
    val phoneNumberToken: String
)
