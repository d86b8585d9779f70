package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.PuzzleStyle

/**
 * Card section with a title, subtitle, and CTA button.
 */
@JsonClass(generateAdapter = true)
data class CardSection(
    /** Section title. */
    val title: String,
    /** Section subtitle/description. */
    val subtitle: String,
    /** Button text. */
    @Json(name = "button_text") val buttonText: String,
    /** Button/action URL. */
    @Json(name = "button_url") val buttonURL: String,
    /** Log ID for tracking CTA interactions. */
    @Json(name = "log_id") val logID: String,
    /** Design style used to render the card. */
    val design: PuzzleStyle? = null,
    /** Structured logging context. */
    @Json(name = "log_context") val logContext: Map<String, String>? = null,
    /** Text displayed on the CTA button after it is tapped. */
    @Json(name = "post_tap_button_text") val postTapButtonText: String? = null,
    /** Optional design rendering hints as string key/value properties. */
    @Json(name = "design_properties") val designProperties: Map<String, String>? = null
)
