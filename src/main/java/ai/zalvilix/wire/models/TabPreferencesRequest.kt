/*
 * Holds the tabs a user selected and a trigger mode; the tab list is read from and written to the
 * JSON key selected_tabs.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as m_2
import app.enums.TriggerMode

@m_2(generateAdapter = true)
data class TabPreferencesRequest(
    @j_2(name = "selected_tabs") val selectedTabs: List<FeedTabIn>,
    val mode: TriggerMode,
)
