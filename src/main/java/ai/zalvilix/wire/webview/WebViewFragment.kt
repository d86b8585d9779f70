package ai.zalvilix.wire.webview

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.ArticleResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.article.ArticleReadTracker
import app.article.articleRequestDeduplicator
import app.executor.ApiClient
import app.network.ApiError
import app.session2.UserSessionLookup
import kotlinx.coroutines.flow.MutableStateFlow

/** Fragment that shows one article's page in a WebView, keeps its navigation history and the article/page state its hosts read. */
class WebViewFragment : Fragment() {

    val articleState: MutableStateFlow<Article?> = MutableStateFlow(null)
    val pageStateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    val webViews: MutableList<WebView> = mutableListOf()
    val history: MutableList<String> = mutableListOf()
    var isPageReady: Boolean = false
    var pendingTitle: String? = null
    var onReaderReady: ((String) -> Unit)? = null
    // Text the user has selected in the page; empty when nothing is selected.
    val selectedText = androidx.compose.runtime.mutableStateOf("")

    /** Called when the page's renderer is gone and the host should reload the page. */
    var onComplete: (() -> Any?)? = null
    /** Same hook as [onReaderReady], under the name the article screen uses. */
    var onUrlChanged: ((String) -> Unit)?
        get() = onReaderReady
        set(value) { onReaderReady = value }
    /** Whether the shown article is saved for later, as the host last set it. */
    val isBookmarked = androidx.compose.runtime.mutableStateOf(false)
    /** Whether a highlight is being created from the selection; null while unknown. */
    val isCreatingHighlight = androidx.compose.runtime.mutableStateOf<Boolean?>(false)

    val articleId: String? get() = arguments?.getString(ARG_ARTICLE_ID)
    val url: String? get() = arguments?.getString(ARG_URL)

    @Suppress("DEPRECATION")
    val sourceMapping: SourceMapping? get() = arguments?.getParcelable(ARG_SOURCE) as? SourceMapping

    val statsManager: ArticleReadTracker by lazy {
        ArticleReadTracker(UserSessionLookup.requireUserSession(this), sourceMapping!!, articleState.value)
    }

    /** The shown article as Compose state, so the toolbars that read [article] draw it once it is loaded. */
    private val articleShown = androidx.compose.runtime.mutableStateOf<Article?>(null)
    /** The session the article was loaded in: its cache holds the article's later changes (saved, reacted). */
    private var session: app.session2.UserSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (articleState.value == null) loadArticle()
    }

    /**
     * Looks the article up by its id, else by the page's URL; a URL the server does not know yet is sent for a
     * crawl. The article and its publisher go to the session's cache, the article to [onArticleLoaded].
     */
    private fun loadArticle() {
        val session = UserSessionLookup.requireUserSession(this)
        this.session = session
        val id = articleId
        val pageUrl = url
        val builder = ApiClient.newRequest(session).responseClass(ArticleResponse::class.java)
        if (id != null) builder.path("/articles/$id")
        else if (pageUrl != null) builder.path("/articles/lookup_by_url").addStringParam("url", pageUrl)
        else return
        val request = builder.build()
        request.addCallbacks(onSuccess = { response: ArticleResponse ->
            session.store.saveArticle(response)
            response.publisher?.let { session.holder.publishers.apply(it) }
            response.article?.let { onArticleLoaded(it) }
        }, onError = { e: ApiError ->
            if (id == null && pageUrl != null && e.errorCode == 404) {
                articleRequestDeduplicator(session).requestArticle(pageUrl, null, null, null, { it?.let { a -> onArticleLoaded(a) } }, {})
            }
        })
        request.enqueue(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        webViews.add(webView)
        url?.let { webView.loadUrl(it) }
        return webView
    }

    /** Reports the time read so far when the page leaves the screen. */
    override fun onPause() {
        super.onPause()
        if (articleState.value != null) statsManager.reportReadTime()
    }

    override fun onDestroyView() {
        webViews.clear()
        super.onDestroyView()
    }

    /** The article shown, once loaded. */
    fun getArticle(): Article? = cached()

    /** Same as [getArticle] (shrunk name kept by callers). */
    fun M(): Article? = cached()

    fun getWebView(): WebView? = webViews.lastOrNull()

    /** The article shown, once loaded (same as [getArticle]). */
    val article: Article? @JvmName("articleValue") get() = cached()

    /** The shown article as the session's cache has it now, else as it was loaded. */
    private fun cached(): Article? = articleShown.value?.let { session?.holder?.articles?.get(it.id) ?: it }
    /** The WebViews of this page, the main one first and child windows after it. */
    val webViewHistory: List<WebView> get() = webViews
    fun getCurrentWebView(): WebView? = getWebView()
    val isCanGoBack: Boolean get() = getWebView()?.canGoBack() == true
    fun reload() { getWebView()?.reload() }
    fun updateNavigationState() = syncNavigationStates()

    fun onArticleLoaded(article: Article) {
        articleState.value = article
        articleShown.value = article
        // the read of this article is timed from here
        statsManager.currentArticle = article
        statsManager.resumedAt = System.currentTimeMillis()
        if (pendingTitle == null) pendingTitle = article.title
    }

    /** Records the current page in the history when it changed. */
    fun onDoUpdateVisitedHistory() {
        val current = getWebView()?.url ?: return
        if (history.lastOrNull() != current) history.add(current)
        syncNavigationStates()
    }

    /** Drops history entries the WebView can no longer go back to. */
    fun syncNavigationStates() {
        val webView = getWebView() ?: return
        if (!webView.canGoBack()) {
            while (history.size > 1) history.removeAt(0)
        }
    }

    /** Goes back in the WebView, or to the previous history entry. */
    fun navigateBack() {
        val webView = getWebView()
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else if (history.isNotEmpty()) {
            history.removeAt(history.size - 1)
            history.lastOrNull()?.let { webView?.loadUrl(it) }
        }
    }

    companion object {
        const val ARG_ARTICLE_ID = "article_id"
        const val ARG_SOURCE = "source_mapping"
        const val ARG_URL = "url"
        const val ARG_IS_HEADER = "is_header"

        @JvmStatic
        fun newInstance(articleId: String?, sourceMapping: SourceMapping?, url: String?, isHeader: Boolean): WebViewFragment =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ARTICLE_ID, articleId)
                    putParcelable(ARG_SOURCE, sourceMapping)
                    putString(ARG_URL, url)
                    putBoolean(ARG_IS_HEADER, isHeader)
                }
            }
    }
}
