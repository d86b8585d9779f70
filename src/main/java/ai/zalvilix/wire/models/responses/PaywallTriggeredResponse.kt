/*
 * Response carrying a required article state, read from the article_state key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ArticleState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallTriggeredResponse(
    @Json(name = "article_state") val articleState: ArticleState,
)
