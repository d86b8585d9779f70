package app.article

import ai.zalvilix.wire.nestedscrollwebview.NestedScrollWebView
import ai.zalvilix.wire.webview.WebViewFragment
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Turns the web view's algorithmic darkening on or off through the WebView support library
 * boundary interfaces.
 */
public suspend fun applyDarkeningSetting(enabled: Boolean, fragment: WebViewFragment) {
    val settings = (fragment.binding.x as NestedScrollWebView).settings
    // Throws before any setting changes when the feature check fails.
    if (!ub.m_2.a.b()) {
        throw UnsupportedOperationException(
            "This method is not supported by the current version of the framework and the current WebView APK")
    }
    (wo.a_2.i0(
        WebSettingsBoundaryInterface::class.java,
        (ub.n_2.a.w as WebkitToCompatConverterBoundaryInterface).convertSettings(settings),
    ) as WebSettingsBoundaryInterface).setAlgorithmicDarkeningAllowed(enabled)
}
