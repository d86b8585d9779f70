/*
 * FeedTab JSON model; category_id and region_id may be absent or null, while title, full_title and
 * feed_tab_type are required.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.TrendingScope

@JsonClass(generateAdapter = true)
data class FeedTab(
    val title: String,
    @Json(name = "full_title") val fullTitle: String,
    @Json(name = "category_id") val categoryID: Long? = null,
    @Json(name = "region_id") val regionID: String? = null,
    @Json(name = "feed_tab_type") val feedTabType: TrendingScope
)
