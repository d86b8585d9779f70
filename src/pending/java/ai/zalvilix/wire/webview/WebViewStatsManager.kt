package ai.zalvilix.wire.webview

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ChainingUnit
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.ReadResponse

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import c.articleLoadFailedCallback
import c.articleLoadFailedMapper
import c.articleLoadedCallback
import c.articleLoadedMapper
import c.requestDoneCallback

import f.ApiRequestBuilder

import g0.SourceType

import l.UserSession

import timber.log.Timber

/**
 * Tracks how long the app is in the foreground while an article is shown, and reports it with the
 * read percentage.
 */
class WebViewStatsManager(
    private val userSession: UserSession,
    private val sourceMapping: SourceMapping?,
    private val article: Article?
) {
    val appStateObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            resumedAtMs = System.currentTimeMillis()
        }

        override fun onStop(owner: LifecycleOwner) {
            // Adds the foreground time since the last onStart to the running total.
            runningDurationMs = (runningDurationMs ?: 0L) + System.currentTimeMillis() - resumedAtMs
        }
    }

    var currentArticle: Article? = null
    var runningDurationMs: Long? = null
    /**
     * Stays 0 until the first onStart or markAsRead.
     */
    var resumedAtMs: Long = 0
    var percentRead: Float? = null
    var chainingUnit: ChainingUnit? = null

    /**
     * @return the [SourceMapping] given at construction when [currentArticle] is the initial [article],
     * otherwise a webview source.
     */
    fun resolveSource(): SourceMapping? = if (currentArticle?.id == article?.id) sourceMapping else SourceMapping(type = SourceType.WEBVIEW)

    init {
        // Registered on the process lifecycle at construction, so timing starts with the next
        // onStart. The screen that made the manager removes appStateObserver when it is destroyed.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appStateObserver)
    }

    /**
     * Marks [currentArticle] as read. On success the returned articles are stored, and [chainingUnit]
     * is taken from the response when [currentArticle] is the initial [article]
     */
    fun markAsRead() {
        currentArticle?.let { currentArticle ->
            System.currentTimeMillis().let {
                // Adds the time since the last start or mark to the total, then restarts the
                // clock so the next mark measures from here.
                runningDurationMs = (runningDurationMs ?: 0L) + it - resumedAtMs
                resumedAtMs = it
            }

            val source = resolveSource()

            // runningDurationMs was just set above, so read_time is always present.
            val params = hashMapOf(
                "article_id" to currentArticle.id,
                "source" to source,
                "percent_read" to percentRead,
                "impressions_payload" to userSession.impressions.create()
            ).also { params ->
                runningDurationMs?.let { params["read_time"] = it }
            }
            runningDurationMs = null
            // This fetch's request id is handed to the read request's callbacks below.
            val fetchArticleRequestId = userSession.api.articles.fetch(
                id = currentArticle.id,
                successMethodMapper = ::articleLoadedMapper,
                failMethodMapper = ::articleLoadFailedMapper
            )
            ApiRequestBuilder.forUser(userSession)
                .method(1)
                .params(params)
                .path("/ratings/read")
                .responseType(ReadResponse::class.java)
                .build()
                .apply {
                    subscribe(
                        articleLoadedCallback(fetchArticleRequestId),
                        failCallback = articleLoadFailedCallback(fetchArticleRequestId),
                        successCallback = requestDoneCallback(userSession)
                    )
                    // A second subscription on the same request, for logging and storing the
                    // response articles.
                    subscribe(
                        successCallback = { response: ReadResponse ->
                            Timber.tag("WebViewStatsManager").d("Marked article ${currentArticle.id} as read (percentRead: $percentRead, runningDurationInMs: ${params["read_time"]})")
                            userSession.api.articles.update((response.chainingUnit?.articles ?: listOf()) + response.articles)
                            currentArticle.takeIf { it.id == this@WebViewStatsManager.article?.id }?.let {
                                // chainingUnit comes only from reads of the initial article. Reads
                                // of later articles leave it unchanged.
                                this@WebViewStatsManager.chainingUnit = response.chainingUnit
                            }
                        },
                        failCallback = { Timber.tag("WebViewStatsManager").e("Failed to mark article ${currentArticle.id} as read") }
                    )
                }.execute(null)
        }
    }
}
