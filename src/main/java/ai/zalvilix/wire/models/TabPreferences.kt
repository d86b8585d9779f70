/*
 * Holds a TriggerMode and two FeedTab lists; the Json names map the lists to snake_case keys.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.TriggerMode

@JsonClass(generateAdapter = true)
data class TabPreferences(
    val mode: TriggerMode,
    @param:Json(name = "suggested_tabs") val suggestedTabs: List<FeedTab>,
    @param:Json(name = "selected_tabs") val selectedTabs: List<FeedTab>,
)
