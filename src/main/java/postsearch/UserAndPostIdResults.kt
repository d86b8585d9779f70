/*
 * Search state that holds only user and post ids; resolve turns it into full results using the
 * session.
 */
package postsearch

import app.session2.UserSession
import app.ui2.resolveFeedSource

internal data class UserAndPostIdResults(
  val userIds: List<String>,
  val postIds: List<String>,
) : SearchState {

  override fun resolve(userSession: UserSession): SearchResultSet {
    return this.resolveFeedSource(session = userSession)
  }

  /**
   * Prints as Results(...) without the class name.
   */
  override fun toString(): String = "Results(userIds=$userIds, postIds=$postIds)"
}
