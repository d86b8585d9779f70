/*
 * Routes each WebViewClient callback by a mode fixed at construction: container mode for child
 * windows, reader mode for ReaderViewFragment and fragment mode for WebViewFragment. Each
 * constructor sets mode and target together, and every handler casts target to the type its mode
 * implies, so the two must stay paired. Most handlers run the base WireWebViewClient behaviour
 * first and then add mode-specific work: invoking the sync callback, tracking a page view and
 * injecting a DOM-ready script, or diverting reader URLs to the fragment.
 */
package app.viewtracking

import WireAnalyticService
import ai.zalvilix.wire.webview.NestedScrollingFrameLayout
import ai.zalvilix.wire.webview.ReaderViewFragment
import ai.zalvilix.wire.webview.WebViewFragment
import app.reading.ui.obtainStateHolder
import app.session2.UserSessionLookup
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebView

/**
 * A WebViewClient that handles lifecycle events for child WebViews opened by [WireWebChromeClient].
 */
class ContainerWebViewClient : WireWebViewClient {

    private val mode: Int
    /**
     * Holds the sync callback in container mode and the fragment in the other modes; handlers cast
     * it back by mode.
     */
    private val target: Any

    /**
     * The base class receives an empty lambda, so the sync callback lives only in target and runs
     * from this class's history and page-start handlers.
     */
    constructor(
        webViewContainer: ViewGroup,
        onShouldSyncNavigationState: () -> Unit,
    ) : super(webViewContainer, {}) {
        mode = DEFAULT_MODE
        target = onShouldSyncNavigationState
    }

    /**
     * A WebViewClient that handles lifecycle events for the reader WebView of [ReaderViewFragment].
     */
    constructor(
        fragment: ReaderViewFragment,
        nestedScrollingFWebViewContainer: NestedScrollingFrameLayout,
        navigationStateSync: (() -> Unit)?,
    ) : super(nestedScrollingFWebViewContainer, navigationStateSync) {
        mode = READER_VIEW_MODE
        target = fragment
    }

    /**
     * A WebViewClient that handles lifecycle events for the WebView of [WebViewFragment].
     */
    constructor(
        fragment: WebViewFragment,
        nestedScrollingFWebViewContainer: NestedScrollingFrameLayout,
        navigationStateSync: (() -> Unit)?,
    ) : super(nestedScrollingFWebViewContainer, navigationStateSync) {
        mode = WEBVIEW_FRAGMENT_MODE
        target = fragment
    }

    companion object {
        /** The default mode for the class.*/
        private const val DEFAULT_MODE = 0
        private const val READER_VIEW_MODE = 1
        private const val WEBVIEW_FRAGMENT_MODE = 2
    }

    /**
     * Container mode runs the sync callback after the base handler, fragment mode notifies the
     * fragment, and reader mode only runs the base handler.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        when (mode) {
            DEFAULT_MODE -> {
                super.doUpdateVisitedHistory(view, url, isReload)
                (target as Function0<*>).invoke()
            }
            WEBVIEW_FRAGMENT_MODE -> {
                super.doUpdateVisitedHistory(view, url, isReload)
                (target as WebViewFragment).onDoUpdateVisitedHistory()
            }
            else -> {
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        when (mode) {
            DEFAULT_MODE -> {
                super.onPageCommitVisible(view, url)
            }
            WEBVIEW_FRAGMENT_MODE -> {
                super.onPageCommitVisible(view, url)
            }
            READER_VIEW_MODE -> {
                super.onPageCommitVisible(view, url)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            DEFAULT_MODE -> {
                super.onPageStarted(view, url, favicon)
                (target as Function0<*>).invoke()
            }
            WEBVIEW_FRAGMENT_MODE -> {
                val fragment = target as WebViewFragment
                // A page view is tracked only when M() is non-null.
                if (fragment.M() != null) {
                    WireAnalyticService.trackPageView(
                        "url",
                        url,
                        UserSessionLookup.requireUserSession(fragment).obtainStateHolder(),
                        "webview_page_started"
                    )
                }
                // This branch skips the base onPageStarted; it notifies history first and then
                // clears isPageReady until the page reports DOM ready.
                fragment.onDoUpdateVisitedHistory()
                // In WebViewFragment, we don't do anything until we reach DOMReady in the new page.
                fragment.isPageReady = false

                // Adds a readystatechange listener that posts a JSON domReady message with the
                // state and page URL through window.wireApi; because both interactive and complete
                // match, a normal load posts twice.
                view?.evaluateJavascript(
                    "document.addEventListener(\"readystatechange\", (ev) => {\n    if ([\"interactive\", \"complete\"].includes(document.readyState)) {\n        const message = {\n            \"event\": \"domReady\", \n            \"readyState\": document.readyState, \n            \"url\": document.location.href\n        };\n        window.wireApi.postMessage(JSON.stringify(message));\n    }\n});"
                ) { }
            }
            else -> {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            DEFAULT_MODE -> {
                super.onPageFinished(view, url)
            }
            WEBVIEW_FRAGMENT_MODE -> {
                super.onPageFinished(view, url)
            }
            READER_VIEW_MODE -> {
                val logger = timber.log.Timber.Forest
                logger.tag("ReaderViewFragment")
                logger.d("onPageFinished: $url")

                val readerViewFragment = target as ReaderViewFragment
                val webView = readerViewFragment.binding.webView
                // The script from lazyContext runs only while the fragment is attached; this mode
                // does not call the base onPageFinished.
                if (readerViewFragment.isAdded) {
                    webView.evaluateJavascript(readerViewFragment.lazyContext.value) { }
                }

            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return when (mode) {
            DEFAULT_MODE -> super.shouldOverrideUrlLoading(view, url)
            READER_VIEW_MODE -> {
                // Any URL without the substring data, such as an ordinary page link, goes to
                // onReaderReady if set and returns true, so the WebView does not load it; a URL
                // containing data anywhere, such as a data: URI, returns false and loads normally.
                if (!url.contains("data")) {
                    (target as ReaderViewFragment).onReaderReady?.invoke(url)
                    return true
                }
                return false
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }


    }
}
