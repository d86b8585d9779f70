/*
 * Holds an optional confirm_payload and an optional error, each null when absent from the JSON.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckStatusResponse(
    @Json(name = "confirm_payload") val confirmPayload: ConfirmAuthResponse? = null,
    val error: String? = null,
)
