/*
 * Resets the given feed model; the call is the same as the one in clearFeed.
 */
package app.feed4

suspend fun resetFeed(model: UserPostFeedModel) {
    model.resetFeed()
}
