/*
 * Handles a web-view fragment in one of two modes, fixed by which constructor built the task. Mode
 * 0 reacts to a page URL: it records the URL, then either shows the original article again or
 * looks up the article for the new URL, and then runs the fragment's init script. Mode 1
 * Base64-encodes the reader HTML held in url and passes it to the fragment's onReaderReady
 * callback, if one is set.
 */
package app.article

import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.nestedscrollwebview.NestedScrollWebView
import ai.zalvilix.wire.webview.WebViewFragment
import android.util.Base64
import app.executor.ApiClient
import app.session2.UserSessionLookup

/**
 * Mode 0 handles a loaded page URL; mode 1 passes the Base64-encoded reader HTML
 * to the fragment's callback.
 */
class WebViewLoadTask : Runnable {
    private val mode: Int
    private val fragment: WebViewFragment

    // In mode 1 this holds the reader HTML.
    private val url: String?

    constructor(fragment: WebViewFragment, url: String?) : this(url, fragment, 0)

    /**
     * This constructor takes a non-null String, so the url!! in mode 1 cannot fail for tasks built
     * through it.
     */
    constructor(url: String, fragment: WebViewFragment) : this(url, fragment, 1)

    private constructor(url: String?, fragment: WebViewFragment, mode: Int) {
        this.mode = mode
        this.fragment = fragment
        this.url = url
    }

    override fun run() {
        when (this.mode) {
            0 -> {
                val url = this.url
                val fragment = this.fragment
                // A fragment that is no longer attached to an activity gets no URL handling and no
                // script run.
                if (fragment.activity == null) return
                if (url != null) {
                    fragment.lastUrl = url
                    // A URL that matches neither the current article's url nor its ampUrl counts
                    // as moving to another page. With no current article both list entries are
                    // null, so any non-null URL takes this branch.
                    if (!listOf(fragment.currentArticle()?.url, fragment.currentArticle()?.ampUrl).contains(url)) {
                        // With no back history the web view is still on its first page, so the
                        // original article is shown again if another one is current. With history,
                        // the new page is looked up as an article.
                        if (!(fragment.binding.webView as NestedScrollWebView).canGoBack()) {
                            val currentId = fragment.currentArticle()?.id
                            if (currentId != fragment.originalArticle()?.id) {
                                fragment.showArticle(fragment.originalArticle())
                            }
                        } else {
                            val userSession = UserSessionLookup.from(fragment)
                            val request = ApiClient.requestBuilder(userSession).apply {
                                addStringParam("url", url)
                                this.path = "/articles/lookup_by_url"
                                responseClass = ArticleResponse::class.java
                            }.build()
                            // The lookup result goes to WebViewCallbacks with type 3. Meanwhile
                            // the shown article and articleState are cleared, so the old article
                            // is not shown for the new page.
                            request.addCallbacks(successCallback = WebViewCallbacks(fragment, 3))
                            ApiClient.enqueue(fragment, request)
                            fragment.showArticle(null)
                            fragment.articleState.value = null
                        }
                    }
                }

                // The init script (and the scripts after it) is skipped for artifact.news URLs and runs when the URL is
                // null.
                if (url == null || !url.contains("artifact.news")) {
                    val binding = fragment.binding
                    val webView = binding.webView as NestedScrollWebView
                    val args = fragment.arguments
                    // Missing arguments and a missing key both give false.
                    val eagerlyLoadReader = args?.getBoolean("eagerly_load_reader") ?: false

                    (webView as NestedScrollWebView).evaluateJavascript(
                        fragment.initScript.value,
                        ScriptResultCallback(fragment, webView, eagerlyLoadReader, 0)
                    )
                }
            }
            else -> {
                // The UTF-8 bytes are encoded. For example, the HTML "ab" gives output that begins
                // "YWI=".
                val encoded =
                    Base64.encodeToString(url!!.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                // If onReaderReady is null, the encoded HTML is dropped.
                fragment.onReaderReady?.invoke(encoded)
            }
        }
    }
}
