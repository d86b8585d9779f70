/*
 * Carries a required identifier_token plus optional device_id and device_data, which default to
 * null when the JSON omits them.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleVerifyRequest(
    @Json(name = "identifier_token")
    val identifierToken: String,
    @Json(name = "device_id")
    val deviceID: String? = null,
    @Json(name = "device_data")
    val deviceData: DeviceData? = null,
)
