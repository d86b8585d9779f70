/*
 * Result of creating a link: the required link URL from "link_url" and an optional article.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateLinkResponse(
    @Json(name = "link_url") val linkURL: String,
    val article: Article? = null,
)
