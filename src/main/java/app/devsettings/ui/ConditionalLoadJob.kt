/*
 * Loads the feed's first page unless a refresh or initial load is already running.
 */
package app.devsettings.ui

import app.feed4.UserPostFeedModel

class ConditionalLoadJob(
    private val loader: UserPostFeedModel,
) {
    suspend fun run() {
        if (loader.isRefreshing.value || loader.isInitialLoading.value) {
            return
        }
        loader.loadInitialPage()
    }
}
