/*
 * Wraps the list of tab sections returned as JSON.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.TabSection
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableTabsResponse(
    val sections: List<TabSection>,
)
