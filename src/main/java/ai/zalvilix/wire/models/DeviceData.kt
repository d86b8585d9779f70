/*
 * Device payload keyed device_id, found_apps and queried_apps; only deviceID is required, and both
 * app lists default to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceData(
    @Json(name = "device_id") val deviceID: String,
    @Json(name = "found_apps") val foundApps: List<String>? = null,
    @Json(name = "queried_apps") val queriedApps: List<String>? = null,
)
