package app.feed4

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * SharedPreferences-backed flag for whether the user dismissed the feed challenge promo card.
 */
class ChallengePromoPrefs(sharedPreferences: SharedPreferences, id: String) {

    val prefs: SharedPreferences = sharedPreferences

    /**
     * Each id gets its own key, so dismissals are tracked per id. Changing the prefix makes every
     * stored flag read as false.
     */
    val dismissedKey = KEY_DISMISSED_PREFIX + id

    /** Reactive dismissed flag, initialised from the stored value. */
    val dismissed = mutableStateOf(sharedPreferences.getBoolean(dismissedKey, false), structuralEqualityPolicy())

    companion object {
        private const val KEY_DISMISSED_PREFIX = "key_feed_challenge_promo_v1_dismissed:"
    }
}
