/*
 * Wraps optional summary statistics from the summary_stats key, defaulting to null when absent.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.SummaryStats
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatsResponse(
    @Json(name = "summary_stats") val summaryStats: SummaryStats? = null,
)
