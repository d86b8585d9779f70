/*
 * Shows one article in two child fragments, a main WebViewFragment and a ReaderViewFragment,
 * placed as pages of a ViewPager2 that users cannot swipe, with four ComposeViews for the header,
 * tldr area, web view toolbar and selection toolbar. onCreate must run before onCreateView,
 * because onCreateView reads sourceForStartingArticle to build the main web view. onCreateView
 * fills the lateinit child references and the binding, and onDestroyView clears the binding again.
 * Methods that touch mainWebView, such as reloadPage, withArticleAndStats and consumeBackPress,
 * need the view to have been created once. While the view exists, the fragment is subscribed to
 * EventBus and turns reader menu events into stored text size and dark mode settings.
 */
package ai.zalvilix.wire.webview

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.HasSharedRecentlyResponse
import analytics.AppsFlyerSessionTracker
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.BundleCompat
import androidx.viewpager2.widget.ViewPager2
import app.article.AppBarOffsetListener
import app.article.ArticleActionHandler
import app.article.ArticleHtmlCallback
import app.article.ArticlePagerAdapter
import app.article.IntPreference
import app.article.PageChangeListener
import app.article.ReaderModeOption
import app.article.WebViewActionLambda
import app.host.findToolbar
import app.callbacks3.BackInterceptor
import app.callbacks3.createNavigator
import app.callbacks3.FragmentNavigator
import app.comments.DeferredAction
import androidx.compose.runtime.currentComposer
import app.executor.ApiClient
import app.lambdas2.DispatchLambda
import app.network.HttpMethod
import app.runtime.ComponentContainer
import app.session2.UserSessionLookup
import app.threads.avatar.WireCallback
import app.reading.ui.getBottomSheetBehavior as findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.host.getComposeView
import ai.zalvilix.wire.webview.WebViewFragment.Companion.newInstance as createWebViewFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.feed.menu.DefaultAccountHandler
import app.feed.menu.DefaultFeedbackHandler
import app.feed.menu.DefaultSettingsHandler
import app.feed.menu.FeedMenuHandler as ReaderViewEvent
import render.ComposableRenderer
import kotlin.math.max
import kotlin.math.min

class ArticleFragment : WireFragment(), BackInterceptor {

    /**
     * Holds the views found in onCreateView and is non-null only between a successful onCreateView
     * and the next onDestroyView, so every binding!! read in this class must stay inside that
     * window.
     */
    internal var binding: ComponentContainer? = null
    /**
     * Set in onCreateView to the restored or newly created child; reading it earlier throws
     * UninitializedPropertyAccessException, and it keeps pointing at the last child after the view
     * is destroyed.
     */
    lateinit var mainWebView: WebViewFragment
    /**
     * Assigned in onCreateView under the same rules as mainWebView, and passed to
     * ArticlePagerAdapter after it.
     */
    lateinit var readerWebView: ReaderViewFragment

    /**
     * Comes from the required "source" Parcelable argument; onCreate throws NullPointerException
     * when it is missing, and onCreateView passes it to a newly created WebViewFragment.
     */
    lateinit var sourceForStartingArticle: SourceMapping

    /**
     * Because this is a StateFlow, a collector first receives the current value, starting with
     * ReaderModeOption.FIRST, and then each later distinct value.
     */
    internal val pageStateFlow = MutableStateFlow<app.article.TldrState>(ReaderModeOption.FIRST)

    /**
     * Compose snapshot state starting at 1f, so composables that read it recompose whenever it is
     * written.
     */
    val scrollFraction = mutableFloatStateOf(1f)

    /**
     * Derived Compose state computed by ArticleActionHandler with code 15, the same handler that
     * selectedTextOf invokes directly; derivedStateOf caches the result and recomputes it only
     * when snapshot state read during the computation changes, and getArticleUrl reads it as a
     * String?.
     */
    internal val articleUrl = derivedStateOf(ArticleActionHandler(this, 15))

    /**
     * Adjusts the surrounding host once the view is ready. The compose view is hidden only when a
     * toolbar is found, and that check runs before the toolbar itself is hidden. Each lookup that
     * returns null leaves that part of the host unchanged.
     */
    override fun onViewReady() {
        if (findToolbar(this) != null) {
            val composeView = this.getComposeView()
            if (composeView != null) {
                composeView.setVisibility(View.GONE)
            }
        }

        val behavior = this.findBottomSheetBehavior()
        if (behavior != null) {
            behavior.skipCollapsed = true
            behavior.state = 3
        }

        val toolbar = findToolbar(this)
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE)
        }

        val hostState = this.findBottomSheetHostState()
        if (hostState != null) {
            hostState.setVisibility(8)
        }
    }

    /**
     * Nullable Compose state that stays null until something writes a selection into it.
     */
    val selectedText = mutableStateOf<String?>(null)

    /** Reloads the page of the main web view; the reader view gets its content again from it. */
    fun reloadPage() {
        mainWebView.reload()
    }

    /**
     * Starts false; onToggleReaderViewEvent reads it to choose the reader text size preference
     * over the normal one.
     */
    val isReaderViewEnabled = mutableStateOf(false)

    /**
     * Calls block with the current article and its resolved source right away when the main web
     * view already has an article. Otherwise it needs a pending title, and without one it returns
     * without ever calling block. With a title it shows a loading dialog and asks the session's
     * request deduplicator for the article, so block runs later, if at all, through the callbacks
     * given to requestArticle.
     */
    fun withArticleAndStats(block: (Article, ai.zalvilix.wire.models.SourceMapping) -> Unit) {
        val currentArticle = mainWebView.getArticle()
        if (currentArticle != null) {
            block(currentArticle, mainWebView.statsManager.resolveSource())
            return
        }

        val articleTitle = mainWebView.pendingTitle ?: return

        // The user cannot dismiss this dialog, and the same dialog instance is handed to both
        // callbacks below.
        val loadingDialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setView(R.layout.webview_loading_dialog)

        val dialog = loadingDialog.create()
        dialog.show()

        val session = UserSessionLookup.requireUserSession(this)
        app.article.articleRequestDeduplicator(session)
            .requestArticle(
                articleTitle,
                (mainWebView.pageStateFlow.value as PageMetaData?)?.snippet,
                (mainWebView.pageStateFlow.value as PageMetaData?)?.imageURL,
                (mainWebView.pageStateFlow.value as PageMetaData?)?.title,
                DispatchLambda(articleTitle, this, dialog, block, 11) as (Article?) -> Unit,
                DeferredAction(dialog, 26, this),
            )
    }

    /**
     * Reads the required "source" argument, throwing NullPointerException through !! when the
     * arguments or that entry are absent. It then copies the session's stored
     * hasSeenArticleNuxThisSession flag, default false, into the companion field that every
     * ArticleFragment instance shares.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        val sourceMapping = if (args != null) BundleCompat.getParcelable(args, "source", SourceMapping::class.java) else null
        sourceForStartingArticle = sourceMapping!!
        articleNuxSeenThisSession = UserSessionLookup.requireUserSession(this).appPreferences.getBoolean("hasSeenArticleNuxThisSession", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args = this.arguments
        // Both values may be null when the arguments or the keys are absent; they go unchanged to
        // the new WebViewFragment and to the analytics event.
        val articleId = if (args != null) args.getString("article_id") else null
        val url = if (args != null) args.getString("URL") else null
        val view = inflater.inflate(R.layout.fragment_article, container, false)

        // Each required view is looked up in turn, and the first one missing ends the chain in its
        // matching else branch, which throws with the full resource name of that id, so the
        // fragment is never built from a partial layout.
        val headerBar = ComposableRenderer.findChildViewById(view, R.id.headerBar) as ComposeView?
        if (headerBar != null) {
            val selectionToolbar = ComposableRenderer.findChildViewById(view, R.id.selectionToolbar) as ComposeView?
            if (selectionToolbar != null) {
                val tldrContainer = ComposableRenderer.findChildViewById(view, R.id.tldrContainer) as ComposeView?
                if (tldrContainer != null) {
                    val viewPager = ComposableRenderer.findChildViewById(view, R.id.view_pager) as ViewPager2?
                    if (viewPager != null) {
                        val webViewHeader = ComposableRenderer.findChildViewById(view, R.id.webViewHeader) as AppBarLayout?
                        if (webViewHeader != null) {
                            val webViewToolbar = ComposableRenderer.findChildViewById(view, R.id.webViewToolbar) as ComposeView?
                            if (webViewToolbar != null) {
                                val binding = ComponentContainer(view as CoordinatorLayout, headerBar, selectionToolbar, tldrContainer, viewPager, webViewHeader, webViewToolbar)
                                this.binding = binding

                                // Reuse child fragments restored by the fragment manager
                                var readerViewFragment = childFragmentManager.fragments.firstNotNullOfOrNull { it as? ReaderViewFragment }
                                if (readerViewFragment == null) {
                                    readerViewFragment = ReaderViewFragment()
                                }

                                readerWebView = readerViewFragment
                                // The callback is set on reused and new reader fragments alike, so
                                // a restored child also reports page loads to this instance.
                                readerViewFragment.onPageLoaded = ArticleActionHandler(this, 7)::performAction
                                var webViewFragment = childFragmentManager.fragments.firstNotNullOfOrNull { it as? WebViewFragment }
                                if (webViewFragment == null) {
                                    // Created only when no restored WebViewFragment exists; it
                                    // receives the article id, the starting source, the URL and
                                    // false.
                                    webViewFragment = createWebViewFragment(articleId, sourceForStartingArticle, url, false)
                                }

                                mainWebView = webViewFragment

                                // As with the reader callback, both callbacks are attached whether
                                // the child was reused or newly created.
                                webViewFragment.onComplete = ArticleActionHandler(this, 8)
                                webViewFragment.onUrlChanged = ArticleHtmlCallback(this, 0)
                                // The has_shared_recently request runs only for sessions inside
                                // the social main gate and only while the companion flag is still
                                // false; the response is parsed as HasSharedRecentlyResponse, and
                                // the success callback receives articleId.
                                if (UserSessionLookup.requireUserSession(this).holder.isInSocialMainGate && !articleNuxSeenThisSession) {
                                    val request = ApiClient.newRequest(UserSessionLookup.requireUserSession(this))
                                    request.setMethod(HttpMethod.GET)
                                    request.setResponseClass(HasSharedRecentlyResponse::class.java)
                                    request.setPath("/threads/has_shared_recently")
                                    val built = request.build()
                                    built.addCallbacks(onSuccess = WireCallback(this, 16, articleId))
                                    built.enqueue(this)
                                }

                                // articleId may be null, and the cast to Map<String, Any> is
                                // unchecked at runtime, so it does not throw and the null entry is
                                // passed as it is.
                                AppsFlyerSessionTracker.logEvent("af_content_view", mapOf<String, Any?>(Pair("af_content_id", articleId), Pair("af_content_type", "article")) as Map<String, Any>)
                                val viewPager2 = this.binding!!.viewPager as ViewPager2
                                // Keeps up to two pages on each side of the current one created,
                                // so the pages given to ArticlePagerAdapter are not rebuilt on
                                // every switch.
                                viewPager2.setOffscreenPageLimit(2)
                                viewPager2.setAdapter(ArticlePagerAdapter(this, mainWebView, readerWebView))
                                // Set after the adapter is installed, so the callback acts on a
                                // pager that is already configured.
                                readerWebView.onReaderReady = WireCallback(viewPager2, 17, this) as (String) -> Unit
                                // Swiping is off, so pages change only when code selects them.
                                viewPager2.setUserInputEnabled(false)
                                viewPager2.registerOnPageChangeCallback(PageChangeListener(this, articleId))
                                val composeView2 = binding.headerBar as ComposeView
                                // Each ComposeView renders WebViewActionLambda with its own code:
                                // 8 for the header, 9 for the tldr area, 5 for the web view
                                // toolbar and 6 for the selection toolbar.
                                composeView2.setContent { WebViewActionLambda(this, 8).invoke(currentComposer, 0) }
                                val composeView3 = binding.tldrContainer as ComposeView
                                composeView3.setContent { WebViewActionLambda(this, 9).invoke(currentComposer, 0) }
                                (binding.webViewHeader as AppBarLayout).addOnOffsetChangedListener(AppBarOffsetListener(binding, this))
                                val composeView4 = binding.webViewToolbar as ComposeView
                                composeView4.setContent { WebViewActionLambda(this, 5).invoke(currentComposer, 0) }
                                val composeView5 = binding.selectionToolbar as ComposeView
                                composeView5.setContent { WebViewActionLambda(this, 6).invoke(currentComposer, 0) }
                                // Paired with unregister in onDestroyView, so the @Subscribe
                                // method receives events only while the view exists; EventBus
                                // rejects a second register of the same object, and this pairing
                                // avoids that.
                                EventBus.getDefault().register(this)
                                // Every binding variant keeps its root view in the same field
                                val root = when (binding.kind) {
                                    0 -> binding.root as CoordinatorLayout
                                    else -> binding.root as CoordinatorLayout
                                }
                                return root
                            } else {
                                throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.webViewToolbar))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.webViewHeader))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.view_pager))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tldrContainer))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.selectionToolbar))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.headerBar))
        }
    }

    /**
     * Drops the binding so that no views are referenced after destruction, and stops EventBus
     * delivery; the child fragment references stay set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread for menu events, and picks the reader or normal text size preference
     * by isReaderViewEnabled first. DefaultFeedbackHandler flips auto dark mode.
     * DefaultAccountHandler adds 10 capped at 250, so 245 becomes 250. DefaultSettingsHandler
     * subtracts 10 with a floor of 50, so 55 becomes 50. Any other event changes nothing. Each
     * branch saves with apply and then writes the Compose state, so the UI updates without waiting
     * for the disk write.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToggleReaderViewEvent(event: ReaderViewEvent) {
        val uiPreferences = app.article.uiPreferences(UserSessionLookup.requireUserSession(this))
        val intPreference: IntPreference
        if (isReaderViewEnabled.value) {
            intPreference = uiPreferences.readerTextSizePercent
        } else {
            intPreference = uiPreferences.textSizePercent
        }

        if (event is DefaultFeedbackHandler) {
            val isAutoDarkModeEnabled = uiPreferences.isAutoDarkModeEnabled()
            val newValue = !isAutoDarkModeEnabled
            val editor: SharedPreferences.Editor = uiPreferences.sharedPreferences.edit()
            editor.putBoolean("key_auto_dark_mode_enabled", newValue)
            editor.apply()
            uiPreferences.autoDarkModeState.value = newValue
        } else if (event is DefaultAccountHandler) {
            val currentTextSize = intPreference.state.intValue
            var newTextSize = currentTextSize + 10
            newTextSize = min(newTextSize, 250)
            val editor: SharedPreferences.Editor = intPreference.sharedPreferences.edit()
            editor.putInt(intPreference.preferenceKey, newTextSize)
            editor.apply()
            intPreference.state.intValue = newTextSize
        } else if (event is DefaultSettingsHandler) {
            val currentTextSize = intPreference.state.intValue
            var newTextSize = currentTextSize - 10
            newTextSize = max(newTextSize, 50)
            val editor: SharedPreferences.Editor = intPreference.sharedPreferences.edit()
            editor.putInt(intPreference.preferenceKey, newTextSize)
            editor.apply()
            intPreference.state.intValue = newTextSize
        }
    }

    /**
     * Returns false, leaving the back press to the host, only when the web view is missing or
     * cannot go back and the history is also empty; otherwise it navigates back inside the main
     * web view. For example, a null web view with one history entry still navigates back and
     * consumes the press.
     */
    override fun consumeBackPress(): Boolean {
        val webView = mainWebView.getWebView()
        if ((webView == null || !webView.canGoBack()) && mainWebView.history.size <= 0) {
            return false
        } else {
            mainWebView.navigateBack()
            return true
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /** Whether the article intro was seen this session; set once the share promo is scheduled. */
        @JvmField
        var articleNuxSeenThisSession = false

        /** The text currently selected in the main web view, else in the reader view, else "". */
        fun selectedTextOf(fragment: ArticleFragment): String = ArticleActionHandler(fragment, 15).invoke() as String

        /**
         * Reads the current value of the articleUrl derived state, which the cast expects to be a
         * String or null.
         */
        fun getArticleUrl(fragment: ArticleFragment): String? {
            return fragment.articleUrl.value as String?
        }

        /**
         * Pops the back stack with popBackStack(0, null), then opens a new ArticleFragment given
         * the same arguments object, so the new fragment reads the same "source", "article_id" and
         * "URL". Each step obtains its own navigator from createNavigator.
         */
        fun replaceWithFreshArticle(fragment: ArticleFragment) {
            val backStackNavigator = createNavigator(fragment)
            backStackNavigator.popBackStack(0, null)
            val navigator = createNavigator(fragment)
            val freshFragment = ArticleFragment()
            freshFragment.arguments = fragment.arguments
            FragmentNavigator.navigate(navigator, freshFragment)
        }
    }
}
