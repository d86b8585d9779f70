/*
 * Merges crawl requests by URL. The first call for a URL records a CrawlRequest in pendingRequests
 * and schedules one ArticleCrawlRequestTask. Later calls for that URL only append their callbacks
 * to the same record. The task receives a WireCallback and a DeferredAction that both hold the
 * record, so its outcome goes back through them.
 */
package app.article

import ai.zalvilix.wire.models.Article
import app.comments.DeferredAction
import app.lambdas2.ArticleCrawlRequestTask
import app.network.MainThreadExecutor
import app.session2.UserSession
import app.support.AppGlobals
import app.threads.avatar.WireCallback

internal class ArticleRequestDeduplicator(val userSession: UserSession) {
    /**
     * Searched linearly by URL, so each call costs one pass over the requests still listed.
     */
    val pendingRequests = ArrayList<CrawlRequest>()

    fun requestArticle(
        url: String,
        title: String?,
        publisher: String?,
        publicationDate: String?,
        onSuccess: Function1<Article?, Unit>,
        onError: Function0<Unit>
    ) {
        // A request for the same URL is already running: only register the callbacks.
        val existingRequest = pendingRequests.find { it.url == url }
        if (existingRequest != null) {
            existingRequest.successCallbacks.add(onSuccess)
            existingRequest.errorCallbacks.add(onError)
        } else {
            // Each callback list starts with this caller's function. A second caller for the same
            // URL adds to these same lists.
            val newRequest = CrawlRequest(url, mutableListOf<Any?>(onSuccess), mutableListOf<Any?>(onError))
            pendingRequests.add(newRequest)
            val request = ArticleCrawlRequestTask(
                userSession,
                newRequest.url,
                MainThreadExecutor(null),
                title,
                publisher,
                publicationDate,
                WireCallback(this@ArticleRequestDeduplicator, 18, newRequest),
                DeferredAction(newRequest, 27, this@ArticleRequestDeduplicator)
            )
            // Only the first caller per URL reaches this point, so one task runs however many
            // duplicates arrive while the record is listed.
            AppGlobals.scheduler.execute(request)
        }
    }
}
