/*
 * Loads the UI settings from SharedPreferences into Compose state once, at construction: auto dark
 * mode, system browser use and two text-size percentages. The getters return whatever the state
 * currently holds, which starts as the stored value.
 */
package app.article

import android.content.SharedPreferences
import androidx.webkit.WebViewFeature
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState

class UiPreferences(val sharedPreferences: SharedPreferences) {
    /**
     * When the key was never stored, this defaults to on only where the WebView supports
     * algorithmic darkening.
     */
    val autoDarkModeState = mutableStateOf(
        sharedPreferences.getBoolean(
            "key_auto_dark_mode_enabled",
            WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")
        ),
        structuralEqualityPolicy()
    )

    val useSystemBrowserState: MutableState<Boolean> = mutableStateOf(
        sharedPreferences.getBoolean("key_use_system_browser", false),
        structuralEqualityPolicy()
    )
    /**
     * Both text sizes default to 100 through IntPreference.
     */
    val textSizePercent = IntPreference(sharedPreferences, "key_text_size_percent")
    val readerTextSizePercent = IntPreference(sharedPreferences, "key_reader_text_size_percent")

    fun isAutoDarkModeEnabled(): Boolean {
        return autoDarkModeState.value
    }

    fun isUseSystemBrowser(): Boolean {
        return useSystemBrowserState.value
    }
}
