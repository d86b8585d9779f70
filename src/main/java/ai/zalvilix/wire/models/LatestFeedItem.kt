/*
 * A feed entry tied to an article and a creation time, optionally carrying an Upvote or a Post,
 * both null by default.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class LatestFeedItem(
  @Json(name = "article_id") val articleID: String,
  @Json(name = "created_at") val createdAt: Date,
  val upvote: Upvote? = null,
  val post: Post? = null,
)
