/*
 * Describes one ruleset: its key, URL, message type and update time taken from updated_at.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.WebBridgeMessage

@JsonClass(generateAdapter = true)
data class Ruleset(
    val key: String,
    val url: String,
    val type: WebBridgeMessage,
    @Json(name = "updated_at") val updatedAt: Long,
)
