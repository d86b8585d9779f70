/*
 * Resolved search results that hold the full user and post models.
 */
package postsearch

import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost

internal data class UserAndPostResults(
  val users: List<User>,
  val posts: List<UserContentPost>,
) : SearchResultSet {

  /**
   * Prints as Results(...), the same prefix the id form uses.
   */
  override fun toString(): String = "Results(users=$users, posts=$posts)"
}
