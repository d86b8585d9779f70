/*
 * Carries four optional install-referrer values that all default to null, so any subset of the
 * four snake_case JSON keys, even none, decodes.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlayStoreDetails(
  @Json(name = "play_store_referrer") public val playStoreReferrer: String? = null,
  @Json(name = "play_store_install_timestamp") public val playStoreInstallTimestamp: Long? = null,
  @Json(name = "play_store_click_timestamp") public val playStoreClickTimestamp: Long? = null,
  @Json(name = "play_store_install_version") public val playStoreInstallVersion: String? = null
)
