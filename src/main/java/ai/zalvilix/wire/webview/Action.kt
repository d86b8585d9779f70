/*
 * Holds one type and selector pair, read from JSON by Moshi's generated adapter.
 */
package ai.zalvilix.wire.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "type") val type: String,
    @Json(name = "selector") val selector: String
)
