package app.customtab

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SourceMapping

import app.feed.FeedDelegate
import app.reading.ReadSource
import app.resources.ResourceResolver
import app.util.showActivityResourceToast

class RemoveFromReadLaterCoroutine(
    private val activityHolder: ActivityHolder,
    private val articleId: String,
) {
    suspend fun invokeSuspend() {
        // Same call as adding, with markRead false; source and origin match so both actions report
        // alike.
        ResourceResolver.awaitCompletion(
            FeedDelegate.markArticleRead(
                session = activityHolder.activity.sessionOrNull(),
                articleId = articleId,
                sourceMapping = SourceMapping(ReadSource.WEBVIEW),
                markRead = false,
                origin = "webview.custom_tab",
            ),
        )
        // Reached only after awaitCompletion returns, so the toast follows the update.
        activityHolder.activity.showActivityResourceToast(R.string.chrome_custom_tab_action_remove_read_later_confirmation, -1)
    }
}
