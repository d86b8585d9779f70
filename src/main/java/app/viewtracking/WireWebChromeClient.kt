package app.viewtracking

import android.os.Message
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * A base implementation of [WebChromeClient] that customizes behavior for multi-window scenarios.
 *
 * @constructor
 * @param webViewContainer The container [ViewGroup] for managing WebViews.
 * @param onWindowAdded Callback invoked when a new WebView is opened.
 * @param onWindowRemoved Callback invoked when a child WebView is closed.
 * @param onShouldSyncNavigationState Callback invoked when navigation state needs to be refreshed.
 */
abstract class WireWebChromeClient(
    private val webViewContainer: ViewGroup,
    private val onWindowAdded: (childWebView: WebView) -> Unit,
    private val onWindowRemoved: (childWebView: WebView) -> Unit,
    private val onShouldSyncNavigationState: () -> Unit
) : WebChromeClient() {

    /** Called when a child WebView requests to be closed. */
    override fun onCloseWindow(window: WebView) {
        // The view is removed and both callbacks run before destroy(), so listeners still get a
        // usable WebView; destroy must stay last.
        webViewContainer.removeView(window)
        onWindowRemoved(window)
        onShouldSyncNavigationState.invoke()
        window.destroy()
    }

    /**
     * Handles window creation requests (e.g., popups) from the parent WebView.
     *
     * @param resultMsg Used to deliver a new WebView instance to the host.
     * @return true if the request is handled; false otherwise.
     */
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // Only user-initiated window creation is handled.
        if (!isUserGesture) {
            // Declining means the parent page gets no new window.
            return false
        }
        val newWebView = WebView(webViewContainer.context).apply {
            // The child shares this chrome client, so its own popups and close requests go through
            // the same container.
            this.webChromeClient = this@WireWebChromeClient
            this.webViewClient = ContainerWebViewClient(
                webViewContainer,
                onShouldSyncNavigationState
            )
            WebViewSettings.applySettings(this)

            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        webViewContainer.addView(newWebView)
        // The cast assumes the message carries a WebViewTransport. The parent's window request
        // completes only after the child is set on it and the message is sent.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()

        onWindowAdded(newWebView)
        onShouldSyncNavigationState.invoke()
        return true
    }

}
