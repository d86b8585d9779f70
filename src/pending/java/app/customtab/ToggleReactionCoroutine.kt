/*
 * Toggles the viewer's reaction to an article from the custom-tab toolbar, then refreshes the
 * stats store.
 */
package app.customtab

import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.webview.customtab.CustomTabToolbarBroadcastReceiver

import app.feed.FeedDelegate
import app.reading.ReadSource
import app.session2.UserSession
import app.util.getOrCreateStatsStore

class ToggleReactionCoroutine(
    private val store: UserSession,
    private val receiver: CustomTabToolbarBroadcastReceiver,
    private val articleId: String,
) {
    suspend fun invokeSuspend() {
        val current = store.holder.articles.byId[articleId]
        // A missing cached article or null reactions counts as not reacted, so the call adds the
        // reaction. If any reaction has viewerReacted, on is false and the reaction is removed.
        val viewerReacted = current?.reactions?.any { it.viewerReacted } == true
        FeedDelegate.reactToArticle(
            session = store,
            articleId = articleId,
            emoji = "\u2764\ufe0f",
            on = !viewerReacted,
            sourceMapping = SourceMapping(ReadSource.WEBVIEW),
        )
        store.getOrCreateStatsStore().refresh()
    }
}
