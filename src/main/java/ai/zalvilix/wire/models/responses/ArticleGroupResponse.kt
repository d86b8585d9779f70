/*
 * A response pairing one article group, read from "article_group", with its list of articles.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleGroupResponse(
    @Json(name = "article_group") val articleGroup: ArticleGroup,
    val articles: List<Article>
)
