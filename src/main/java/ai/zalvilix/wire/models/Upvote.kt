/*
 * Records one upvote, giving the article, who upvoted it and when; all three fields are required
 * when parsed from JSON.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class Upvote(
  @Json(name = "article_id")
  public val articleID: String,
  @Json(name = "upvoted_by_id")
  public val upvotedByID: String,
  @Json(name = "upvoted_at")
  public val upvotedAt: Date,
)
