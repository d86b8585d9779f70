/*
 * Holds one media item from JSON: feed and thumbnail URLs, a MediaType, and an optional size.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.MediaType

@JsonClass(generateAdapter = true)
data class Media(
    @Json(name = "feed_url") val feedURL: String,
    @Json(name = "thumbnail_url") val thumbnailURL: String,
    val size: MediaSize? = null,
    val type: MediaType,
)
