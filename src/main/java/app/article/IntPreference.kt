/*
 * Loads an integer preference once into Compose state, defaulting to 100 when the key is absent.
 */
package app.article

import android.content.SharedPreferences
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableIntState

class IntPreference(
    val sharedPreferences: SharedPreferences,
    val preferenceKey: String
) {
    val state: MutableIntState = mutableIntStateOf(sharedPreferences.getInt(preferenceKey, 100))
}
