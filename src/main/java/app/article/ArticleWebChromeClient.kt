package app.article

import ai.zalvilix.wire.webview.NestedScrollingFrameLayout
import ai.zalvilix.wire.webview.WebViewFragment
import android.webkit.WebView
import app.viewtracking.WireWebChromeClient

/**
 * [WireWebChromeClient] that forwards the raw WebView load progress (0–100) to
 * [WebViewFragment.progress], which ProgressUpdater draws on the page's progress bar.
 */
class ArticleWebChromeClient(
    private val fragment: WebViewFragment,
    frameLayout: NestedScrollingFrameLayout?,
    onWindowAdded: (WebView) -> Unit,
    onWindowRemoved: (WebView) -> Unit,
    onSyncNavigationState: () -> Unit,
) : WireWebChromeClient(
    frameLayout!!,
    onWindowAdded,
    onWindowRemoved,
    onSyncNavigationState,
) {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // The base client runs first; the bar then shows the raw 0–100 value, which fills a
        // default ProgressBar whose max is 100.
        super.onProgressChanged(view, newProgress)
        fragment.progress.value = newProgress
    }
}
