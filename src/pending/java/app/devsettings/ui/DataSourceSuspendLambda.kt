/*
 * Forwards the coroutine call to the feed model's own invokeSuspend and adds no logic of its own.
 */
package app.devsettings.ui

import app.feed4.UserPostFeedModel

class DataSourceSuspendLambda(private val dataSource: UserPostFeedModel) {
    suspend fun invokeSuspend() {
        dataSource.invokeSuspend()
    }
}
