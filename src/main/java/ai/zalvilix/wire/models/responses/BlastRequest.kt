/*
 * Request body with required user and group-thread ID lists, plus optional text, quote, article
 * and post IDs that default to null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlastRequest(
    @Json(name = "user_ids")
    val userIDs: List<String>,
    @Json(name = "group_thread_ids")
    val groupThreadIDs: List<String>,
    val text: String? = null,
    val quote: String? = null,
    @Json(name = "article_id")
    val articleID: String? = null,
    @Json(name = "post_id")
    val postID: String? = null
)
