/*
 * Chains the page scripts that follow the init step, with each step started from the callback of
 * the one before. Kind 0 logs the init result. When fragment.M() is non-null it runs the parser
 * and extension scripts. It then pushes to the page the content-blocking and click selectors that
 * match the URL and, for the starting article, the stored paywall selectors. Kind 1 runs the
 * reader script once the parser has returned, passing the enabled flag on to FragmentCallback.
 */
package app.article

import ai.zalvilix.wire.nestedscrollwebview.NestedScrollWebView
import ai.zalvilix.wire.webview.WebViewFragment
import android.webkit.ValueCallback
import shared.GlobalRegistry
import org.json.JSONArray

class ScriptResultCallback(
    val fragment: WebViewFragment,
    val webView: NestedScrollWebView,
    val enabled: Boolean,
    val kind: Int
): ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        when (kind) {
            0 -> {
                GlobalRegistry.logger.log("onInit.js loaded successfully = $value")
                // Only the parser and extension scripts depend on M(); the selector steps below
                // run either way.
                if (fragment.M() != null) {
                    // The kind 1 callback makes the reader script wait until the parser script has
                    // finished evaluating.
                    webView.evaluateJavascript(
                        fragment.parserScript.value,
                        ScriptResultCallback(fragment, webView, enabled, 1)
                    )

                    val extScript = fragment.extensionScript.value
                    // The appended call runs the extension's preprocessing right after its
                    // definition, and ResultCallback kind 0 reads the returned JSON as
                    // PageMetaData.
                    webView.evaluateJavascript(
                        "$extScript\nExtensionPreprocessingJS.run();",
                        ResultCallback(0, fragment)
                    )

                }
                // With no URL, selectors stays null and no content-blocking selectors are sent.
                val url = webView.url

                // convert a list of CSS selectors into a JS array
                val selectors = url?.let { fragment.contentRules.value.matchingCssSelectors(it) }

                selectors?.let {
                    // An entry may hold a comma-separated group, so "a, .b" becomes ["a", ".b"].
                    val flattened = it.flatMap { sel -> sel.split(", ") }
                    // The JSON text, for example ["a",".b"], is valid JS array syntax and is
                    // interpolated straight into the call.
                    val selectorsInJs: String = JSONArray(flattened).toString()


                    webView.evaluateJavascript(
                        "window.__wireBlockSelectors($selectorsInJs)",
                        SelectorsCallback(0, selectorsInJs, flattened)
                    )
                }

                // selectors of the "click" rules matching the current page
                val clickSelectors = (webView.url?.let {
                    // A rule matches if its regex finds a match anywhere in the URL; rules without
                    // a regex never match, and only rules of action type "click" are kept.
                    fragment.contentRules.value.rules.filter { rule ->
                        rule.trigger.urlFilterRegex?.containsMatchIn(it) == true
                    }.filter { rule -> rule.action.type == "click" }
                })?.map { rule ->
                    rule.action.selector
                }

                // sent even when there is no URL; a null list becomes an empty JS array
                val flattenedClicks = clickSelectors?.flatMap { sel -> sel.split(", ") }
                val clickSelectorsInJs: String = JSONArray(flattenedClicks).toString()
                webView.evaluateJavascript(
                    "window.__wireClickSelectors($clickSelectorsInJs)",
                    SelectorsCallback(1, clickSelectorsInJs, flattenedClicks)
                )


                val articleData = fragment.article()
                // Paywall selectors go only to the article the fragment started with; a null
                // article matches only when startArticleId is null too.
                if (articleData?.id == fragment.startArticleId) {
                    fragment.storedArticle()?.paywallSelectors?.let { paywallCss ->
                        if (paywallCss.isNotEmpty()) {
                            val paywallSelectors: JSONArray = JSONArray(paywallCss)
                            // This assigns a page global rather than calling a function, and the
                            // callback only logs the array.
                            webView.evaluateJavascript("window.__wire_paywallSelectors = $paywallSelectors",
                                ResultCallback(1, paywallSelectors))
                        }
                    }
                }
            }
            else -> {
                // Reached from the parser script's callback, so the reader script always runs
                // after the parser; M() is checked again here.
                if (fragment.M() != null) {
                    webView.evaluateJavascript(
                        fragment.readerScript.value,
                        FragmentCallback(fragment, enabled)
                    )
                }
            }
        }
    }
}
