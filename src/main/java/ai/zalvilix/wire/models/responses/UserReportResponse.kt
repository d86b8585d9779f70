/*
 * Report reply with an optional toast text, null by default, and a required article list.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserReportResponse(
    val toast: String? = null,
    val articles: List<Article>
)
