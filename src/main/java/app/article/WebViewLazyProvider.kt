/*
 * Acts as a lazy value source for a WebView fragment. invoke() dispatches on kind to one of four
 * typed readers (article, text size, flag, script), to the session view model, or to a navigation
 * action. Each reader checks kind again, so kinds it does not name fall to its else branch: kind 8
 * loads onReader.js, 9 returns fragment.article(), 10 the auto dark mode setting and 11 the saved
 * text size.
 */
package app.article

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.webview.WebViewFragment
import app.session2.UserSessionLookup
import app.experiments.ExperimentParser

// kind selects which value of the fragment this provider produces
class WebViewLazyProvider(
    val fragment: WebViewFragment,
    val kind: Int
) : Function0<Any?> {
    /**
     * Kind 2 looks the article up by id in the session holder, kinds 3 and 4 return the stored
     * article, and kind 9 returns the fragment's article directly.
     */
    fun readArticle(): Article? {
        when (kind) {
            2 -> {
                // Returns null when the fragment has no article or the article has no id.
                return fragment.article()?.id?.let { UserSessionLookup.requireUserSession(fragment).holder.articles[it] }
            }
            3 -> {
                return fragment.storedArticle()
            }
            4 -> {
                return fragment.storedArticle()
            }
            else -> {
                return fragment.article()
            }
        }
    }

    /**
     * Kind 5 reads the fragment's own text size state, and kind 11 reads the saved percent, which
     * defaults to 100.
     */
    fun readTextSize(): Int? {
        when (kind) {
            5 -> {
                return fragment.textSizeState.value
            }
            else -> {
                return UserSessionLookup.requireUserSession(fragment).uiPreferences().textSizePercent.state.intValue
            }
        }
    }

    /**
     * Kind 6 evaluates the software-rendering experiment, passing true as the third argument; kind
     * 10 returns the auto dark mode setting.
     */
    fun readFlag(): Boolean? {
        when (kind) {
            6 -> {
                return ExperimentParser.isEnabled(
                    UserSessionLookup.requireUserSession(fragment).holder.experiments.droidPixel7WebviewSoftwareRendering,
                    UserSessionLookup.requireUserSession(fragment),
                    true
                )
            }
            else -> {
                return UserSessionLookup.requireUserSession(fragment).uiPreferences().isAutoDarkModeEnabled()
            }
        }
    }

    /**
     * Every call reads the asset again, and use closes the reader even when reading throws.
     */
    fun readScript(): String {
        when (kind) {
            0 -> {
                return fragment.requireContext().assets.open("js/ExtensionClass.js").bufferedReader().use {
                    it.readText()
                }
            }
            1 -> {
                return fragment.requireContext().assets.open("js/mercury.wire.js").bufferedReader().use {
                    it.readText()
                }
            }
            7 -> {
                // Same cached-over-bundled rule as ReaderInitScriptLoader, but the cache comes
                // from the fragment's content rules instead of the session view model.
                return fragment.contentRules.value.cachedScript
                    ?: fragment.requireContext().assets.open("js/initjs_raw.js").bufferedReader().use { it.readText() }
            }
            else -> {
                return fragment.requireContext().assets.open("js/onReader.js").bufferedReader().use {
                    it.readText()
                }
            }
        }
    }

    /**
     * Kinds 0 to 12 each map to one reader or value; every other kind, 13 included, runs a
     * navigation action and returns Unit.
     */
    override fun invoke(): Any? {
        val w = fragment
        when (kind) {
            0 -> {
                return readScript()
            }
            1 -> {
                return readScript()
            }
            2 -> {
                return readArticle()
            }
            3 -> {
                return readArticle()
            }
            4 -> {
                return readArticle()
            }
            5 -> {
                return readTextSize()
            }
            6 -> {
                return readFlag()
            }
            7 -> {
                return readScript()
            }
            8 -> {
                return readScript()
            }
            9 -> {
                return readArticle()
            }
            10 -> {
                return readFlag()
            }
            11 -> {
                return readTextSize()
            }
            12 -> {
                return UserSessionLookup.requireUserSession(w).getViewModel()
            }
            // The inner when always takes its 13 branch here, so kind 13 only navigates back.
            13 -> {
                when (kind) {
                    13 -> {
                        w.navigateBack()
                    }
                    else -> {
                        (w.webViewStack.firstOrNull() ?: w.mainWebView())?.goForward()
                        w.updateNavigationState()
                    }
                }
                return Unit
            }
            else -> {
                // Here kind is never 13, so a kind such as 14 or -1 goes forward in the first
                // stacked WebView, or in the main one if the stack is empty. Navigation state is
                // refreshed even when neither exists.
                when (kind) {
                    13 -> {
                        w.navigateBack()
                    }
                    else -> {
                        (w.webViewStack.firstOrNull() ?: w.mainWebView())?.goForward()
                        w.updateNavigationState()
                    }
                }
                return Unit
            }
        }
    }
}
