/*
 * Sets the web view's text zoom to the given percentage.
 */
package app.article

import ai.zalvilix.wire.webview.WebViewFragment

public suspend fun applyTextZoom(percentage: Int, fragment: WebViewFragment) {
    val webView = fragment.binding.webView
    webView.settings.textZoom = percentage
}
