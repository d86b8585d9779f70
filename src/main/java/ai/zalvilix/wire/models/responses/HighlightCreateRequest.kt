/*
 * Request body holding highlight text and an article id, keyed text and article_id in JSON.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HighlightCreateRequest(
    val text: String,
    @Json(name = "article_id") val articleID: String,
)
