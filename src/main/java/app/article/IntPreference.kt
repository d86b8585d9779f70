package app.article

import android.content.SharedPreferences
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableIntState as MutableIntStateHolder

class IntPreference(
    val sharedPreferences: SharedPreferences,
    val preferenceKey: String
) {
    /**
     * Read once at construction. An absent key yields 100.
     */
    val state: MutableIntStateHolder = mutableIntStateOf(sharedPreferences.getInt(preferenceKey, 100))
}
