/*
 * Headline cluster model: the ID, title, read, article and comment counts, article ID list and
 * both essential flags are required, while the image URL and image publisher name default to null
 * when absent.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadlineCluster(
  val id: String,
  val title: String,
  @Json(name = "image_url")
  val imageURL: String? = null,
  @Json(name = "num_reads")
  val numReads: Long,
  @Json(name = "num_articles")
  val numArticles: Long,
  @Json(name = "image_publisher_name")
  val imagePublisherName: String? = null,
  @Json(name = "article_ids")
  val articleIDs: List<String>,
  @Json(name = "is_new_essential")
  val isNewEssential: Boolean,
  @Json(name = "is_essential")
  val isEssential: Boolean,
  @Json(name = "num_comments")
  val numComments: Long
)
