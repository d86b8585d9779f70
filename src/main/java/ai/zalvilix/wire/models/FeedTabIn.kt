/*
 * Holds one feed tab parsed by a generated Moshi adapter; only title is required, and category,
 * region and tab type default to null.
 */
package ai.zalvilix.wire.models

import app.enums.TrendingScope
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedTabIn(
    val title: String,
    @Json(name = "category_id") val categoryID: Long? = null,
    @Json(name = "region_id")
    val regionID: String? = null,
    @Json(name = "feed_tab_type")
    val feedTabType: TrendingScope? = null,
)
