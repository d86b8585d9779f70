/*
 * Per-article state keyed by id. Its optional flags and a Long under
 * show_links_promo_after_seconds map to snake_case keys, and each defaults to null when absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleState(
    val id: String,
    @Json(name = "hit_paywall") val hitPaywall: Boolean? = null,
    @Json(name = "publisher_is_snoozed") val publisherIsSnoozed: Boolean? = null,
    @Json(name = "auto_snoozed_publisher") val autoSnoozedPublisher: Boolean? = null,
    @Json(name = "show_share_prompt") val showSharePrompt: Boolean? = null,
    @Json(name = "user_did_share") val userDidShare: Boolean? = null,
    @Json(name = "show_links_promo_after_seconds") val showLinksPromoAfterSeconds: Long? = null
)
