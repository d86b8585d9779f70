/*
 * Carries four required lists (results, articles, publishers and users), so parsing rejects a body
 * where any list is missing or null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.SearchResult
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    val results: List<SearchResult>,
    val articles: List<Article>,
    val publishers: List<Publisher>,
    val users: List<User>,
)
