package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PriceTicker
import ai.zalvilix.wire.models.SportsTicker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Optional extras for category feed responses.
 */
@JsonClass(generateAdapter = true)
data class CategoryFeedExtras(
    /** Price ticker data, or null when absent. */
    @Json(name = "price_ticker") val priceTicker: PriceTicker? = null,
    /** Sports ticker data, or null when absent. */
    @Json(name = "sports_ticker") val sportsTicker: SportsTicker? = null
)
