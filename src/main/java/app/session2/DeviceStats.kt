package app.session2

import android.content.SharedPreferences

/** Per-session device statistics and flags, stored in the session's shared preferences. */
class DeviceStats(val session: UserSession) {
    val preferences: SharedPreferences get() = session.sharedPreferences
}
