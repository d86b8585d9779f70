/*
 * Request body carrying a single DeviceData under the JSON key device_data, with a generated
 * adapter.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDeviceDataRequest(
    @Json(name = "device_data") val deviceData: DeviceData,
)
