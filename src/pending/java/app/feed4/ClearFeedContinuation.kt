/*
 * Empties the given feed model by calling its resetFeed method.
 */
package app.feed4

suspend fun clearFeed(model: UserPostFeedModel) {
    model.resetFeed()
}
