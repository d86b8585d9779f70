package app.article

import ai.zalvilix.wire.models.responses.HasSharedRecentlyResponse
import ai.zalvilix.wire.webview.ArticleFragment
import app.reading.ui.obtainStateHolder
import app.session2.UserSessionLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 15 seconds, then puts the share promo copy on the fragment and logs the
 * `share_promo_seen` event with the article id and promo version.
 */
class SharePromoSeenCoroutine(
    private val fragment: ArticleFragment,
    private val sharedRecentlyResponse: HasSharedRecentlyResponse,
    private val articleId: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * If the scope is cancelled during this delay, the promo copy is never shown and no event is
     * logged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(15000L)
        fragment.selectedText.value = sharedRecentlyResponse.nuxCopy
        val userSession = UserSessionLookup.requireUserSession(fragment)
        userSession.obtainStateHolder().sendEvent(
            mapOf(
                "article_id" to articleId,
                "version" to sharedRecentlyResponse.version.toLong(),
            ),
            "share_promo_seen",
        )
    }
}
