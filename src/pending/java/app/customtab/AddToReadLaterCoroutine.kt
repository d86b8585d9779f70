package app.customtab

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SourceMapping

import app.feed.FeedDelegate
import app.reading.ReadSource
import app.resources.ResourceResolver
import app.util.showActivityResourceToast

class AddToReadLaterCoroutine(
    private val activityHolder: ActivityHolder,
    private val articleId: String,
) {
    suspend fun invokeSuspend() {
        // Waits for the mark-read call to complete before the toast, so the confirmation never
        // shows ahead of it.
        ResourceResolver.awaitCompletion(
            FeedDelegate.markArticleRead(
                session = activityHolder.activity.sessionOrNull(),
                articleId = articleId,
                sourceMapping = SourceMapping(ReadSource.WEBVIEW),
                markRead = true,
                origin = "webview.custom_tab",
            ),
        )
        activityHolder.activity.showActivityResourceToast(R.string.read_later_confirmation_toast, -1)
    }
}
