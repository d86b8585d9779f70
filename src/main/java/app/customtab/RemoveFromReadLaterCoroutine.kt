/*
 * Clears an article's read-later mark from the custom tab and confirms it with a toast.
 */
package app.customtab

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SourceMapping

import app.lambdas2.WireApi
import app.enums.FeedType as ReadSource
import app.ui3.showActivityResourceToast

class RemoveFromReadLaterCoroutine(
    private val activityHolder: ActivityHolder,
    private val articleId: String,
) {
    /**
     * Makes the same call as the add coroutine but with saved = false, and the toast shows only
     * once awaitResult has returned.
     */
    suspend fun invokeSuspend() {
        (
            WireApi.setReadLater(
                userSession = activityHolder.activity.userSession,
                articleId = articleId,
                source = SourceMapping(ReadSource.WEBVIEW),
                saved = false,
                actionSource = "webview.custom_tab",
            )
        ).awaitResult()
        activityHolder.activity.showActivityResourceToast(R.string.chrome_custom_tab_action_remove_read_later_confirmation, -1)
    }
}
