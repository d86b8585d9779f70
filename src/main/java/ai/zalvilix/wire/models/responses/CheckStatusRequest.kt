/*
 * Pairs a required token string with required device data, stored under the JSON keys token and
 * device_data.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckStatusRequest(
    val token: String,
    @Json(name = "device_data") val deviceData: DeviceData,
)
