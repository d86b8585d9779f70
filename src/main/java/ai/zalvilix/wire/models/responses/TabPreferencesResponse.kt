/*
 * Wraps one required TabPreferences value that Moshi reads from the preferences key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.TabPreferences
import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
internal data class TabPreferencesResponse(
    val preferences: TabPreferences
)
