/*
 * A feed entry that holds a post, a list entry, both or neither; each defaults to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostFeedItem(
  val post: Post? = null,
  @Json(name = "list_entry") val listEntry: ArticleListEntry? = null,
)
