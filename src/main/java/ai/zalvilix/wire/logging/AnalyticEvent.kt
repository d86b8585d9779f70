/*
 * Holds one analytics event for Moshi: name, untyped extras, and a timestamp serialized as ts.
 */
package ai.zalvilix.wire.logging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticEvent(
  @Json(name = "name") val name: String,
  @Json(name = "extras") val extras: Any?,
  @Json(name = "ts") val timestamp: Long
)
