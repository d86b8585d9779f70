/*
 * Decoded auth request reply: a required waitlist status and an optional phone token that defaults
 * to null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.WaitlistStatus

@JsonClass(generateAdapter = true)
data class RequestAuthResponse(
    @Json(name = "phone_token") val phoneToken: String? = null,
    val status: WaitlistStatus,
)
