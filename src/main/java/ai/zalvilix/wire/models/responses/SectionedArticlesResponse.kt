/*
 * Describes a sectioned feed body: sections, articles, publishers keyed by string, users, comments
 * and posts, plus optional highlights and main-feed or category-feed extras.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three nullable properties default to null and may be omitted, while all others must be
 * present.
 */
@JsonClass(generateAdapter = true)
data class SectionedArticlesResponse(
  val sections: List<FeedSection>,
  val articles: List<Article>,
  val publishers: Map<String, Publisher>,
  val users: List<User>,
  val highlights: Map<String, List<Highlight>>? = null,
  @Json(name = "main_feed_extras") val mainFeedExtras: MainFeedExtras? = null,
  @Json(name = "category_feed_extras") val categoryFeedExtras: CategoryFeedExtras? = null,
  @Json(name = "article_comments") val articleComments: List<ArticleComment>,
  val posts: List<UserContentPost>,
)
