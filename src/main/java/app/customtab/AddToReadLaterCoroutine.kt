/*
 * Saves an article to read-later from the custom tab, then confirms with a toast.
 */
package app.customtab

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SourceMapping

import app.lambdas2.WireApi
import app.enums.FeedType as ReadSource
import app.ui3.showActivityResourceToast

class AddToReadLaterCoroutine(
    private val activityHolder: ActivityHolder,
    private val articleId: String,
) {
    /**
     * Waits for the setReadLater request with saved = true to return before showing the toast, so
     * the confirmation follows the server call.
     */
    suspend fun invokeSuspend() {
        (
            WireApi.setReadLater(
                userSession = activityHolder.activity.userSession,
                articleId = articleId,
                source = SourceMapping(ReadSource.WEBVIEW),
                saved = true,
                actionSource = "webview.custom_tab",
            )
        ).awaitResult()
        activityHolder.activity.showActivityResourceToast(R.string.read_later_confirmation_toast, -1)
    }
}
