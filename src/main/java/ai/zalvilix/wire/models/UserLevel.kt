/*
 * Holds one user level: a numeric goal, display text and colour, two visibility flags and the
 * celebration strings, read from snake_case JSON keys; the two trailing celebration strings
 * default to null when their keys are absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLevel(
    val goal: Long,
    val name: String,
    val description: String,
    @Json(name = "color_hex")
    val colorHex: String,
    @Json(name = "show_feed_ring")
    val showFeedRing: Boolean,
    @Json(name = "show_on_profile")
    val showOnProfile: Boolean,
    @Json(name = "celebrate_title")
    val celebrateTitle: String,
    @Json(name = "celebrate_label")
    val celebrateLabel: String,
    @Json(name = "celebrate_sublabel")
    val celebrateSublabel: String? = null,
    @Json(name = "recelebrate_toast")
    val recelebrateToast: String? = null,
)
