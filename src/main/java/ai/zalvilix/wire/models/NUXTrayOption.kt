/*
 * Describes one tray option: a PremiumFeature kind plus its title, button text and destination
 * URL, all required in JSON.
 */
package ai.zalvilix.wire.models

import app.enums.PremiumFeature
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NUXTrayOption(
    @Json(name = "option_type")
    val optionType: PremiumFeature,
    val title: String,
    @Json(name = "button_cta")
    val buttonCta: String,
    @Json(name = "destination_url")
    val destinationURL: String,
)
