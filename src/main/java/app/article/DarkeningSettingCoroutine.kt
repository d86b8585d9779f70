package app.article

import ai.zalvilix.wire.webview.WebViewFragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.internal.WebViewFeatureInternal

/**
 * Turns the web view's algorithmic darkening on or off through the WebView support library.
 */
public suspend fun applyDarkeningSetting(enabled: Boolean, fragment: WebViewFragment) {
    val settings = fragment.binding.webView.settings
    // Throws before any setting changes when the feature check fails.
    if (!WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
        throw UnsupportedOperationException(
            "This method is not supported by the current version of the framework and the current WebView APK")
    }
    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, enabled)
}
