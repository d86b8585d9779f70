package app.nux

import android.content.SharedPreferences
import collections.CollectionUtils2
import collections.EmptySet
import compose.ComposeRuntime
import runtime.EmptyPolicy

class NuxTrayPrefs(@JvmField val preferences: SharedPreferences) {
    /**
     * Read once at construction; when the key is absent, the state starts as an empty set.
     */
    @JvmField
    val dismissedOptions =
        ComposeRuntime.mutableStateOf(
            CollectionUtils2.toSet(preferences.getStringSet("key_nux_tray_option_set_v1_dismissed", EmptySet.INSTANCE)!!),
            EmptyPolicy.INSTANCE
        )
}
