/*
 * Requests the feed's next page, with no check on its loading state.
 */
package app.devsettings.ui

import app.feed4.UserPostFeedModel

class UnconditionalLoadJob(
    private val loader: UserPostFeedModel,
) {
    suspend fun run() {
        loader.loadNextPage()
    }
}
