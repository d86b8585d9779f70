/*
 * Pairs a search-result post with its author as one value.
 */
package postsearch

import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost

internal data class PostAndAuthor(
  val post: UserContentPost,
  val author: User,
)
