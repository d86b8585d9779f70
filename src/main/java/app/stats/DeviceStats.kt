package app.stats

import android.content.SharedPreferences
import app.session2.UserSession

/** The session's app usage statistics ("app_stats_*" keys), kept in the session's app preferences. */
class AppStats(val session: UserSession) {
    /** Where the stats are stored: this object, through [preferences]. */
    val storage: AppStats get() = this
    val store: AppStats get() = this

    fun preferences(): SharedPreferences = session.appPreferences

    /** How often the app was opened, started from the stored "app_stats_app_opens". */
    val appOpens = Count(preferences().getLong("app_stats_app_opens", 0L))

    /** A count kept in memory; its owner stores it. */
    class Count(private var count: Long) {
        fun read() = count

        fun write(value: Long) {
            count = value
        }
    }
}

/** The session's single [AppStats], kept in its instance cache keyed by class. */
fun getDeviceStats(session: UserSession): AppStats =
    session.instanceCache.getOrPut(AppStats::class) { AppStats(session) } as AppStats
