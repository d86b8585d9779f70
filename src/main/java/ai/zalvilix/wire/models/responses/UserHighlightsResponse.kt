/*
 * Groups highlights with articles and an optional cursor string that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Highlight

import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
data class UserHighlightsResponse(
    val highlights: List<Highlight>,
    val articles: List<Article>,
    val cursor: String? = null
)
