/*
 * Holds a trending section's article id list, tracking data, title and a SortKey read from the
 * detail_display key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.HScrollTracking
import app.enums.SortKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendingSection(
    @Json(name = "article_ids") val articleIDs: List<String>,
    val tracking: HScrollTracking,
    val title: String,
    @Json(name = "detail_display") val detailDisplay: SortKey
)
