/*
 * Handles the results of two page scripts, chosen by kind, and casts the payload to match. Kind 0
 * parses the returned JSON into PageMetaData and publishes it on the fragment. Any other kind only
 * logs the paywall selector array it was given and ignores the script's result.
 */
package app.article

import ai.zalvilix.wire.webview.PageMetaData
import ai.zalvilix.wire.webview.WebViewFragment
import android.webkit.ValueCallback
import app.support.AppGlobals
import shared.GlobalRegistry
import org.json.JSONArray

class ResultCallback(
    val kind: Int,
    val payload: Any
): ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        when (kind) {
            0 -> {
                val fragment = payload as WebViewFragment
                // The cast throws if the script delivered a null value.
                val result = value as String
                val adapter =
                AppGlobals.moshi.adapter(
                    PageMetaData::class.java
                )
                // A null parse result leaves pageMetaData unchanged and skips the log.
                adapter.fromJson(result)?.let {
                    GlobalRegistry.logger.log("extensionClassJs loaded successfully with result: $it")
                    fragment.pageMetaData.value = it
                }
            }
            else -> {
            val selectors = payload as JSONArray
            GlobalRegistry.logger.log("set paywall selectors = $selectors")
            }
        }
    }
}
