/*
 * Lazily supplies one of two reader-view values, chosen by kind: kind 0 gives the initialization
 * script text, and any other kind gives the reader text size percent. Both values are looked up
 * through the user session found from the fragment.
 */
package app.article

import ai.zalvilix.wire.webview.ReaderViewFragment
import app.session2.UserSessionLookup

class ReaderInitScriptLoader(
    val fragment: ReaderViewFragment,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // the cached script wins; the bundled asset is only the fallback
                return UserSessionLookup.requireUserSession(fragment).getViewModel().cachedScript
                    ?: fragment.requireContext().assets.open("js/initjs_raw.js").bufferedReader()
                        .use { it.readText() }
            }
            else -> {
            // Returns the current Compose state value, which starts from the stored preference or
            // from 100.
            return UserSessionLookup.requireUserSession(fragment).uiPreferences().readerTextSizePercent.state.intValue
            }
        }
    }
}
