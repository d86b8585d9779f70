/*
 * Asks the repository to refresh the posts page at pageIndex and suspends until it finishes.
 */
package app.feed4

import layout.ProfileRepository

suspend fun refreshPostsPage(repository: ProfileRepository, pageIndex: Int) {
    repository.refreshPosts(pageIndex)
}
