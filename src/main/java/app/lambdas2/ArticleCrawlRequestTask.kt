/*
 * Asks the server to crawl a URL into an article and, if the article is not ready at once, polls
 * until it is or the attempts run out. All requests are blocking calls made inside run. Results go
 * back through callbackExecutor: onSuccess wrapped in a DispatchRunnable together with a response,
 * and onFailure in a Function0Runnable. run blocks its calling thread for every request and for up
 * to fourteen seconds of sleeps.
 */
package app.lambdas2

import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.models.responses.RequestCrawlResponse
import app.comments.DeferredAction
import app.executor.ApiClient
import app.network.ApiException
import app.network.HttpMethod
import app.network.MainThreadExecutor
import app.session2.UserSession
import app.threads.avatar.WireCallback
import shared.GlobalRegistry

class ArticleCrawlRequestTask(
    val session: UserSession,
    val url: String,
    val callbackExecutor: MainThreadExecutor,
    val snippet: String?,
    val imageUrl: String?,
    val title: String?,
    val onSuccess: WireCallback,
    val onFailure: DeferredAction
) : Runnable {
    override fun run() {
        try {
            ApiClient
                .newRequest(session)
                .apply {
                    method = HttpMethod.POST
                    addStringParam("url", url)
                    // A null snippet, imageUrl or title is left out of the request rather than
                    // sent empty.
                    snippet?.let { addStringParam("snippet", it) }
                    imageUrl?.let { addStringParam("image_url", it) }
                    title?.let { addStringParam("title", it) }
                }.run {
                    setPath("/articles/request_crawl")
                    responseClass = RequestCrawlResponse::class.java
                    val response = build().executeBlocking() as RequestCrawlResponse
                    // If the server already has the article, the task ends here, posting tag 0
                    // with the crawl response.
                    if (response.article != null) {
                        callbackExecutor.execute(
                            DispatchRunnable(
                                onSuccess,
                                0,
                                response
                            )
                        )
                        // apply and run are inline, so this return leaves run() itself and skips
                        // the failure post below.
                        return
                    }
                    // With neither an article nor a pending ID, this IllegalStateException is not
                    // an ApiException, so it leaves run uncaught and no callback is posted.
                    val pendingId = response.pendingArticleID
                        ?: throw IllegalStateException("No pending article id")
                    // Poll the crawl status, two seconds apart, until the article is ready.
                    val loops = 7
                    // There are seven checks, two seconds apart, and the sleep comes before each
                    // check. The first check therefore happens about two seconds after the crawl
                    // request and the last about fourteen seconds after, plus request time.
                    for (i in 0 until loops) {
                        Thread.sleep(2_000L)
                        try {
                            ApiClient.newRequest(session).apply {
                                method = HttpMethod.POST
                                setPath("/articles/check_crawl")
                                addStringParam("article_id", pendingId)
                                responseClass = ArticleResponse::class.java
                                val response = build().executeBlocking() as ArticleResponse
                                val article = response.article
                                GlobalRegistry.lock.run {
                                    tag("ArticleApi")
                                    debug("Checking crawl. url=$url times=$i result=${article?.id}")
                                }
                                if (article != null) {
                                    // A poll that succeeds posts tag 1 with the ArticleResponse,
                                    // so onSuccess receives a different response type than in the
                                    // immediate case.
                                    callbackExecutor.execute(
                                        DispatchRunnable(
                                            onSuccess,
                                            1,
                                            response
                                        )
                                    )
                                    return
                                }
                            }
                        } catch (e: ApiException) {
                            // An ApiException on one check is logged, and the loop moves on to the
                            // next attempt instead of failing the task.
                            GlobalRegistry.lock.run {
                                tag("ArticleApi")
                                debug("Checking crawl. url=$url times=$i error=${e.errorCode} ${e.message} ${e.cause}")
                            }
                        }
                    }
                }
            // This is reached only when all seven checks returned no article.
            callbackExecutor.execute(Function0Runnable(onFailure, 0))
        } catch (e: ApiException) {
            GlobalRegistry.lock.run {
                tag("ArticleApi")
                error(e, "Error requesting crawl")
            }
            // A failed crawl request posts onFailure with tag 1, which tells it apart from the tag
            // 0 used when polling runs out.
            callbackExecutor.execute(Function0Runnable(onFailure, 1))
        }
    }
}
