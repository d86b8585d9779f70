package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

/** `PriceTicker` wire model. */
@JsonClass(generateAdapter = true)
data class PriceTicker(
    val id: String,
    val symbols: List<PriceSymbol>
)
