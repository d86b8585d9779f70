/*
 * Carries a required thread ID plus optional text, quote, article ID and post ID, each defaulting
 * to null, with snake_case JSON keys.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GroupMessageRequest(
    @Json(name = "thread_id") public val threadID: String,
    public val text: String? = null,
    public val quote: String? = null,
    @Json(name = "article_id") public val articleID: String? = null,
    @Json(name = "post_id") public val postID: String? = null,
)
