package app.viewtracking

import android.annotation.SuppressLint
import android.webkit.WebView

/** Shared WebView configuration: the settings every in-app WebView gets, and the URL substrings its clients block or keep in-app. */
object WebViewSettings {
    /** Lowercase URL substrings whose requests get an empty script instead of loading. */
    val blockedUrlPatterns: List<String> = emptyList()

    /** Lowercase URL substrings that the WebView loads itself instead of handing to another app. */
    val internalUrlPatterns: List<String> = emptyList()

    @SuppressLint("SetJavaScriptEnabled")
    fun applySettings(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }
}
