package app.article

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ChainingUnit
import ai.zalvilix.wire.models.SourceMapping
import androidx.lifecycle.ProcessLifecycleOwner
import app.enums.FeedType
import app.feed.LifecycleHook
import app.lambdas2.WireApi
import app.navigation.DispatchLambda
import app.session2.UserSession
import app.threads.avatar.WireCallback

/**
 * Reports reading time of the current article to the API. It observes the process lifecycle from
 * construction until its page (WebViewFragment) is destroyed.
 */
class ArticleReadTracker(
    val userSession: UserSession,
    val sourceForStartingArticle: SourceMapping,
    val startingArticle: Article?
) {

    var currentArticle: Article? = null
    var resumedAt: Long = 0
    var visibleDuration: Long? = null
    var readingProgress: Float? = null
    var chainingUnit: ChainingUnit? = null

    val lifecycleObserver: LifecycleHook = LifecycleHook(5, this)

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Only the starting article keeps its original source. Any other article opened in the WebView
     * is attributed to FeedType.WEBVIEW.
     */
    fun resolveSource() =
        if (currentArticle?.id == startingArticle?.id) sourceForStartingArticle else {
            SourceMapping(FeedType.WEBVIEW)
        }

    fun reportReadTime() {
        // With no current article nothing is sent and the timestamp stays put.
        val article = currentArticle ?: return
        val now = System.currentTimeMillis()
        // Each report covers the time since the previous one, e.g. reports at 10000 and 25000 ms
        // send 15000. Moving resumedAt keeps intervals from overlapping.
        val delta = now - resumedAt
        visibleDuration = delta
        resumedAt = now
        val source = resolveSource()
        val request = WireApi.markArticleRead(
            userSession,
            article.id,
            source,
            readingProgress,
            delta
        )
        request.addCallbacks(
            null,
            null,
            DispatchLambda(16, article),
            WireCallback(article, 20, this)
        )
        request.enqueue(null)
    }
}
