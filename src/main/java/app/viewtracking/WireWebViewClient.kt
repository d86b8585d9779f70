package app.viewtracking

import ai.zalvilix.wire.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView

import java.io.ByteArrayInputStream
import java.util.Locale

import app.ui3.showActivityResourceToast

/**
 * A WebViewClient that handles process kills and intercepts denylisted URLs by returning
 * an empty script.
 */
abstract class WireWebViewClient(
    private val webViewContainer: ViewGroup,
    private val onShouldSyncNavigationState: (() -> Unit)?
) : WebViewClient() {

    /**
     * Returning true keeps the app process alive after the renderer dies. The dead WebView is left
     * in place and covered by a placeholder whose retry runs onShouldSyncNavigationState when it
     * is set.
     */
    final override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        val logger = timber.log.Timber.Forest
        logger.tag("WireWebViewClient")
        logger.e("WebView process gone, detail: $detail")

        val context = webViewContainer.context
        val rootView = ComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                WireNetworkImagePlaceholder(onRetry = { onShouldSyncNavigationState?.invoke() })
            }
        }
        webViewContainer.addView(rootView)

        return true
    }

    /**
     * Intercepts network requests to various endpoints.
     *
     * Chooses to deny loading requests from the provided denylist.
     * Returns a WebResourceResponse that mimics an empty javascript request.
     */
    final override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // A null request gives the string "null", which falls through to super unless a rule
        // matches it.
        val url = request?.url.toString()
        for (rule in WebViewSettings.blockedUrlPatterns) {
            if (url.lowercase(Locale.ROOT)
                    .contains(rule)
            ) {
                // An empty body typed as JavaScript lets the blocked script load succeed with no
                // code instead of failing.
                val emptyResponse = "".toByteArray()
                val inputStream = ByteArrayInputStream(emptyResponse)
                return WebResourceResponse("application/javascript", "UTF-8", inputStream)
            }
        }

        return super.shouldInterceptRequest(view, request)
    }

    // Handle external links by opening them in another app.
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // With no view, the WebView loads the URL itself.
        if (view == null) {
            return false
        }

        // Internal patterns use the same lowercase substring test; a match falls back to default
        // handling.
        for (previousJsUrl in WebViewSettings.internalUrlPatterns) {
            if (url.lowercase(Locale.ROOT)
                    .contains(previousJsUrl)
            ) {// Allow WebView to handle URLs that we can handle internally.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        // Every other URL is sent to another app and true is returned, even when no app can open
        // it, so the WebView never loads it.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        val context = view.context
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // If no activity can handle the intent, show a Toast.
            if (context is Activity) {
                context.showActivityResourceToast(
                    R.string.no_apps_to_handle_intent,
                    Toast.LENGTH_SHORT
                )
            }
        }
        // Return true to indicate that the URL has been handled.
        return true
    }

}
