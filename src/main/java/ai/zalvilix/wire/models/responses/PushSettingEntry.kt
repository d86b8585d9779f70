package ai.zalvilix.wire.models.responses

import app.enums.ToggleState

import com.squareup.moshi.JsonClass

/**
 * A single push-notification setting entry.
 */
@JsonClass(generateAdapter = true)
data class PushSettingEntry(
    val title: String,
    val description: String? = null,
    val value: ToggleState,
    val group: String,
    val id: String,
)
