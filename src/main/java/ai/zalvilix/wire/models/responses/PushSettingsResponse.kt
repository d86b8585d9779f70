/*
 * Holds the push setting entries; Moshi generates its JSON adapter.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSettingsResponse(val entries: List<PushSettingEntry>)
