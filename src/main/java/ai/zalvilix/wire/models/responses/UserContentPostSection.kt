/*
 * Section of user posts as decoded from JSON, with snake_case keys mapped through @Json names.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.HScrollTracking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only footerUpsell and postingUpsell have defaults, which is why the generated adapter tracks
 * just those two in its constructor mask.
 */
@JsonClass(generateAdapter = true)
data class UserContentPostSection(
    @Json(name = "post_ids") val postIDs: List<String>,
    val title: String,
    @Json(name = "footer_upsell") val footerUpsell: String? = null,
    @Json(name = "log_id") val logID: String,
    val tracking: HScrollTracking,
    @Json(name = "posting_upsell") val postingUpsell: PostingUpsell? = null,
    @Json(name = "show_as_waterfall") val showAsWaterfall: Boolean,
    @Json(name = "show_more_destination_url") val showMoreDestinationURL: String,
)
