package ai.zalvilix.wire.webview

import ai.zalvilix.wire.databinding.FragmentReaderViewBinding
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.nestedscrollwebview.NestedScrollWebView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.webkit.internal.WebViewFeatureInternal
import app.article.ArticleReadTracker
import app.article.ArticleWebChromeClient
import app.article.ContentRuleSetManager
import app.article.LayerTypeUpdater
import app.article.ProgressUpdater
import app.article.WebMessageBridge
import app.article.WebViewCallbacks
import app.article.WebViewLazyProvider
import app.article.applyDarkeningSetting
import app.article.applyTextZoom
import app.article.articleRequestDeduplicator
import app.article.loadStartup
import app.article.updateArticleStats
import app.executor.ApiClient
import app.network.ApiError
import app.session2.UserSessionLookup
import app.usercontent.ScreenActionCallback
import app.viewtracking.ContainerWebViewClient
import app.viewtracking.WebViewSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.launch

/**
 * Fragment that shows one article's page in a WebView, keeps its navigation history and the article/page state its hosts read.
 * The page's scripts (init, parser, extension and reader) go in at its DOM ready (WebMessageBridge, WebViewLoadTask); the reader
 * content they post reaches [onReaderReady].
 */
class WebViewFragment : Fragment() {

    /** The page's views: the web view in its container and the load progress bar (the reader page's layout). */
    lateinit var binding: FragmentReaderViewBinding

    /** The article the lookup found for the page (by id or URL), as stored; null while the page's article is looked up. */
    val articleState: MutableStateFlow<Article?> = MutableStateFlow(null)
    /** The page's metadata as its extension script read it (ResultCallback). */
    val pageMetaData: MutableStateFlow<PageMetaData?> = MutableStateFlow(null)
    /** [pageMetaData], under the name the article screen reads. */
    val pageStateFlow: MutableStateFlow<PageMetaData?> get() = pageMetaData
    /** The child windows the page opened (WireWebChromeClient adds and removes them), newest last. */
    val webViews: MutableList<WebView> = mutableListOf()
    /** [webViews], under the names the page's callers use. */
    val webViewStack: List<WebView> get() = webViews
    val webViewHistory: List<WebView> get() = webViews
    val history: MutableList<String> = mutableListOf()
    /** Whether the current page's DOM ready was handled (its scripts went in); a new page start clears it. */
    var domReadyHandled: Boolean = false
    /** [domReadyHandled], under the name the page's WebViewClient uses. */
    var isPageReady: Boolean
        get() = domReadyHandled
        set(value) { domReadyHandled = value }
    var pendingTitle: String? = null
    /** Receives the reader page's HTML (Base64) once the page's reader script posted it (WebViewLoadTask). */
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

    /** The URL the page reported at its last DOM ready. */
    var lastUrl: String? = null
    /** The URL of the article the page was opened for (its own url, not the AMP one it may load). */
    var currentUrl: String? = null
    /** The articles whose paywall hit was reported already (one report an article). */
    val reportedPaywallArticleIds: MutableSet<String> = mutableSetOf()
    /** Whether the page said it hit the publisher's paywall. */
    val hitPaywallState = androidx.compose.runtime.mutableStateOf(false)
    /** The page's load progress (0–100) as the chrome client reports it; ProgressUpdater draws it. */
    val progress: MutableStateFlow<Int> = MutableStateFlow(0)

    /** The session's content rules: the selectors the init script hides or clicks, and the cached init script. */
    @Suppress("UNCHECKED_CAST")
    internal val contentRules = lazy(WebViewLazyProvider(this, 12)) as Lazy<ContentRuleSetManager>
    @Suppress("UNCHECKED_CAST")
    val extensionScript = lazy(WebViewLazyProvider(this, 0)) as Lazy<String>
    @Suppress("UNCHECKED_CAST")
    val parserScript = lazy(WebViewLazyProvider(this, 1)) as Lazy<String>
    @Suppress("UNCHECKED_CAST")
    val initScript = lazy(WebViewLazyProvider(this, 7)) as Lazy<String>
    @Suppress("UNCHECKED_CAST")
    val readerScript = lazy(WebViewLazyProvider(this, 8)) as Lazy<String>
    /** The page's text size (percent) from the session's preferences. */
    @Suppress("UNCHECKED_CAST")
    val textSizeState = derivedStateOf(WebViewLazyProvider(this, 11)) as State<Int>

    val articleId: String? get() = arguments?.getString(ARG_ARTICLE_ID)
    val url: String? get() = arguments?.getString(ARG_URL)
    /** The URL the page was opened with, if any. */
    val initialUrl: String? get() = url

    @Suppress("DEPRECATION")
    val sourceMapping: SourceMapping? get() = arguments?.getParcelable(ARG_SOURCE) as? SourceMapping

    val statsManager: ArticleReadTracker by lazy {
        ArticleReadTracker(UserSessionLookup.requireUserSession(this), sourceMapping!!, articleState.value)
    }

    /** The shown article as Compose state, so the toolbars that read [article] draw it once it is loaded. */
    private val articleShown = androidx.compose.runtime.mutableStateOf<Article?>(null)
    /** The first article this page showed. */
    private var startingArticle: Article? = null
    /** The session the article was loaded in: its cache holds the article's later changes (saved, reacted). */
    private var session: app.session2.UserSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (articleState.value == null) loadArticle()
        // Made now, so that its rules refresh is done by the page's DOM ready.
        contentRules.value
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
        binding = FragmentReaderViewBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Sets the page up as the reader page is: the settings, its WebViewClient (history, page start, a renderer that is
     * gone), its WebChromeClient (child windows, progress) and the wireApi bridge; then loads the start page and follows
     * the progress, text size, rendering, darkening and the shown article (its read).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = binding.webView
        WebViewSettings.applySettings(webView)
        webView.webViewClient = ContainerWebViewClient(this, binding.webViewContainer) { onComplete?.invoke() }
        webView.webChromeClient = ArticleWebChromeClient(
            this, binding.webViewContainer, WebViewCallbacks(this, 2), WebViewCallbacks(this, 1), ScreenActionCallback(6, this),
        )
        // Page scripts reach WebMessageBridge under the name wireApi.
        webView.addJavascriptInterface(WebMessageBridge(this), "wireApi")
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { loadStartup(this, false) }
        scope.launch { progress.collect { ProgressUpdater(this@WebViewFragment).invoke(it) } }
        scope.launch { snapshotFlow(WebViewLazyProvider(this@WebViewFragment, 5)).collect { applyTextZoom(it as Int, this@WebViewFragment) } }
        scope.launch { snapshotFlow(WebViewLazyProvider(this@WebViewFragment, 6)).collect { LayerTypeUpdater(this@WebViewFragment).invoke(it as Boolean) } }
        // applyDarkeningSetting throws where the WebView cannot darken.
        if (WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
            scope.launch { snapshotFlow(WebViewLazyProvider(this@WebViewFragment, 10)).collect { applyDarkeningSetting(it as Boolean, this@WebViewFragment) } }
        }
        // The read is tracked from the first article shown (the tracker is made for it).
        scope.launch {
            snapshotFlow(WebViewLazyProvider(this@WebViewFragment, 9)).dropWhile { it == null }
                .collect { updateArticleStats(it as Article?, this@WebViewFragment) }
        }
    }

    /** Reports the time read so far when the page leaves the screen. */
    override fun onPause() {
        super.onPause()
        if (articleState.value != null) statsManager.reportReadTime()
    }

    override fun onDestroyView() {
        webViews.forEach { it.destroy() }
        webViews.clear()
        binding.webView.destroy()
        super.onDestroyView()
    }

    /** The read tracker (made once an article is shown) stops hearing the app's starts and stops with the page gone. */
    override fun onDestroy() {
        if (articleState.value != null) ProcessLifecycleOwner.get().lifecycle.removeObserver(statsManager.lifecycleObserver)
        super.onDestroy()
    }

    /** The article shown, once loaded. */
    fun getArticle(): Article? = cached()

    /** Same as [getArticle] (shrunk name kept by callers). */
    fun M(): Article? = cached()

    /** The page's own web view, once the view is made. */
    fun mainWebView(): NestedScrollWebView? = if (this::binding.isInitialized) binding.webView else null

    /** The web view on top: the newest child window, else the page's own. */
    fun getWebView(): WebView? = webViews.lastOrNull() ?: mainWebView()

    /** The article shown, once loaded (same as [getArticle]). */
    val article: Article? @JvmName("articleValue") get() = cached()

    /** The shown article as the session's cache has it now, else as it was loaded. */
    private fun cached(): Article? = articleShown.value?.let { session?.holder?.articles?.get(it.id) ?: it }

    /** The article shown (as loaded); null while the page's article is looked up. */
    fun article(): Article? = articleShown.value
    fun currentArticle(): Article? = article()
    /** The first article this page showed. */
    fun originalArticle(): Article? = startingArticle
    /** The id of the article this page started with. */
    val startArticleId: String? get() = startingArticle?.id
    /** The article the lookup found for the page ([articleState]). */
    fun storedArticle(): Article? = articleState.value
    /** Shows [article] as the page's article (null while the page's article is looked up). */
    fun showArticle(article: Article?) {
        articleShown.value = article
    }

    fun getCurrentWebView(): WebView? = getWebView()
    val isCanGoBack: Boolean get() = getWebView()?.canGoBack() == true
    fun reload() { getWebView()?.reload() }
    fun updateNavigationState() = syncNavigationStates()

    fun onArticleLoaded(article: Article) {
        articleState.value = article
        showArticle(article)
        if (startingArticle == null) startingArticle = article
        if (pendingTitle == null) pendingTitle = article.title
    }

    /** The reader view needs the reader scripts, which go only into the page of a known article. */
    fun isReaderViewDisabled(): Boolean = M() == null

    /** Asks the page's reader script for the reader content; the page posts it back as "readerReady" (WebMessageBridge). */
    fun prepareReaderView() {
        mainWebView()?.evaluateJavascript("window.__wireLoadReader()", null)
    }

    /** The reader scripts are in the page and the reader is to load eagerly (eagerly_load_reader): its content is asked now. */
    fun onReaderScriptsLoaded() = prepareReaderView()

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
        const val ARG_EAGERLY_LOAD_READER = "eagerly_load_reader"

        /** [eagerlyLoadReader]: the reader content is asked as soon as the reader scripts are in the page (the reader screen's source page). */
        @JvmStatic
        fun newInstance(articleId: String?, sourceMapping: SourceMapping?, url: String?, eagerlyLoadReader: Boolean): WebViewFragment =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ARTICLE_ID, articleId)
                    putParcelable(ARG_SOURCE, sourceMapping)
                    putString(ARG_URL, url)
                    putBoolean(ARG_EAGERLY_LOAD_READER, eagerlyLoadReader)
                }
            }
    }
}
