/*
 * Request body with a required identifier token and an optional full name, device id and device
 * data, each serialized under its snake_case key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DeviceData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppleVerifyRequest(
  @Json(name = "identifier_token")
  val identifierToken: String,
  @Json(name = "full_name")
  val fullName: String? = null,
  @Json(name = "device_id")
  val deviceID: String? = null,
  @Json(name = "device_data")
  val deviceData: DeviceData? = null,
)
