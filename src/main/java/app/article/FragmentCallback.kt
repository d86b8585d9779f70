/*
 * Receives a script evaluation result and, only when enabled, tells the fragment its reader
 * scripts loaded.
 */
package app.article

import ai.zalvilix.wire.webview.WebViewFragment
import android.webkit.ValueCallback

class FragmentCallback(
    val fragment: WebViewFragment,
    val enabled: Boolean
): ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (enabled)
            fragment.onReaderScriptsLoaded()
    }
}
