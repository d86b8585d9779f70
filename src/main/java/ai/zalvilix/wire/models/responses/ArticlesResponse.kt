/*
 * Models a feed response with a required list of articles and a publisher map, plus optional
 * related articles and feed extras, using Json annotations to map snake_case keys.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticlesResponse(
    val articles: List<Article>,
    val publishers: Map<String, Publisher>,

    @Json(name = "related_articles")
    val relatedArticles: Map<String, Article>? = null,

    @Json(name = "main_feed_extras")
    val mainFeedExtras: MainFeedExtras? = null,

    @Json(name = "category_feed_extras")
    val categoryFeedExtras: CategoryFeedExtras? = null
)
