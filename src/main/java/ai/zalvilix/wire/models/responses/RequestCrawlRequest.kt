/*
 * Describes a crawl request: a required URL plus an optional snippet, image URL and title, each
 * defaulting to null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestCrawlRequest(
    val url: String,
    val snippet: String? = null,
    @Json(name = "image_url") val imageURL: String? = null,
    val title: String? = null
)
