/*
 * Models one article response holding an article, its publisher and a user list, each null when
 * the JSON omits it.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleResponse(val article: Article? = null,
                           val publisher: Publisher? = null,
                           val users: List<User>? = null)
