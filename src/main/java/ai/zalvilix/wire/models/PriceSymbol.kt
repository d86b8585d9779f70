package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass
import app.enums.StatusColor

/** `PriceSymbol` wire model. */
@JsonClass(generateAdapter = true)
data class PriceSymbol(
    val title: String,
    val price: String,
    val change: String,
    val color: StatusColor
)
