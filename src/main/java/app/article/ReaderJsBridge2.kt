/*
 * Decodes JSON strings posted by reader-page JavaScript into a map and logs it. It copies the text
 * of "selection" events into the fragment's selectedText state and only logs other events.
 */
package app.article

import ai.zalvilix.wire.webview.ReaderViewFragment
import android.webkit.JavascriptInterface
import app.support.AppGlobals
import com.squareup.moshi.Types
import shared.GlobalRegistry

internal class ReaderJsBridge2(private val fragment: ReaderViewFragment) : ReaderJsBridge {
    @JavascriptInterface
    override fun postMessage(message: String) {
        val jsonMessageMap = AppGlobals.moshi
            .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            .fromJson(message) as Map<String, Any?>?
        val logger = GlobalRegistry.lock
        logger.tag("ReaderViewFragment")
        logger.debug("receive message from webPage: $jsonMessageMap")
        // A message that decodes to JSON null leaves the map null and is ignored. A selection
        // event without text keeps the previous value.
        if (jsonMessageMap?.get("event") == "selection") {
            val selection = jsonMessageMap?.get("text") as String?
            if (selection != null) {
                fragment.selectedText.value = selection
            }
        }
    }
}
