/*
 * Refreshes the given feed model through refreshFeed, the same call syncFeed makes.
 */
package app.feed4

suspend fun retryFeed(model: UserPostFeedModel) {
    model.refreshFeed()
}
