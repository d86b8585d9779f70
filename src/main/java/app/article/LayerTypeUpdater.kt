/*
 * A suspend function object that switches the fragment's WebView to a software layer when it
 * receives true and to a hardware layer when it receives false.
 */
package app.article

import ai.zalvilix.wire.webview.WebViewFragment
import android.view.View

internal class LayerTypeUpdater(private val fragment: WebViewFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(useSoftwareRendering: Boolean) {
        if (useSoftwareRendering) {
            fragment.binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        } else {
            fragment.binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }
}
