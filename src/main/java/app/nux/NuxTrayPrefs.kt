/*
 * Loads the dismissed-option set once, empty if the key is absent, into Compose state that treats
 * equal sets as unchanged.
 */
package app.nux

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class NuxTrayPrefs(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val dismissedOptions =
        mutableStateOf(
            preferences.getStringSet("key_nux_tray_option_set_v1_dismissed", emptySet())!!.toSet(),
            structuralEqualityPolicy()
        )
}
