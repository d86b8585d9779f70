package app.notifications2

import android.content.SharedPreferences

/** The push-permission upsell's saved state, kept in the session's app preferences. */
class PushUpsellPrefs(val preferences: SharedPreferences)
