package app.ui2

import app.session2.UserSession
import postsearch.UserAndPostIdResults
import postsearch.UserAndPostResults

/** The users and posts of the ids, from the session's caches (ids not cached are left out). */
internal fun UserAndPostIdResults.resolveFeedSource(session: UserSession): UserAndPostResults = UserAndPostResults(
  users = userIds.mapNotNull { session.holder.users.stateStorage[it] },
  posts = postIds.mapNotNull { session.holder.userPosts.stateStorage[it] },
)
