package app.article

import android.content.SharedPreferences
import app.commenteditor.ComposeUtils
import state.MutableIntStateHolder

class IntPreference(
    val sharedPreferences: SharedPreferences,
    val preferenceKey: String
) {
    /**
     * Read once at construction. An absent key yields 100.
     */
    val state: MutableIntStateHolder = ComposeUtils.mutableIntStateOf(sharedPreferences.getInt(preferenceKey, 100))
}
