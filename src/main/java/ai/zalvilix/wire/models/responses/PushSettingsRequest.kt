/*
 * Request body mapping String keys to ToggleState values, with a Moshi-generated adapter.
 */
package ai.zalvilix.wire.models.responses

import app.enums.ToggleState
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSettingsRequest(
    val settings: Map<String, ToggleState>,
)
