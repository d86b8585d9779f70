/*
 * Refreshes the given feed model through refreshFeed, exactly as retryFeed does.
 */
package app.feed4

suspend fun syncFeed(model: UserPostFeedModel) {
    model.refreshFeed()
}
