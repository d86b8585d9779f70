package app.feed4

import android.content.SharedPreferences

/**
 * **PreferenceCache** — Holds the shared preferences together with an in-memory map.
 */
class PreferenceCache(@JvmField val preferences: SharedPreferences) {
    /**
     * Entries keep insertion order, and keys and values are untyped and may be null.
     */
    @JvmField
    val cache = LinkedHashMap<Any?, Any?>()
}
