package app.main

import app.reading.ui.obtainStateHolder
import java.util.UUID
import lifecycle.AppLifecycleObserver
import app.session2.UserSession
import app.stats.getDeviceStats

/**
 * Logs session analytics events on cold start, foreground and background, and counts app opens.
 */
class AppSessionTracker(@JvmField val userSession: UserSession) : AppLifecycleObserver() {
    /**
     * Replaced with a new id on every foreground. Background events carry the id of the most
     * recent start.
     */
    @JvmField
    var sessionId: String

    init {
        sessionId = UUID.randomUUID().toString()
    }

    override fun onFirstStart() {
        userSession.obtainStateHolder().sendEvent(
            mapOf("session_id" to sessionId),
            "user_cold_start"
        )
        // AnalyticsLogger sends each event at once, so the start event waits for no others.
    }

    override fun onRestart(millis: Long) {
        sessionId = UUID.randomUUID().toString()
        userSession.obtainStateHolder().sendEvent(
            mapOf("session_id" to sessionId),
            "user_foregrounded_app"
        )
    }

    override fun onActiveTimeAccrued(millis: Long) {
        userSession.obtainStateHolder().sendEvent(
            mapOf(
                Pair("session_id", sessionId),
                Pair("timespent_in_seconds", (millis / 1000.0).toString())
            ), "user_backgrounded_app"
        )
        val stats = getDeviceStats(userSession)
        val appOpens = stats.appOpens
        // Opens are counted when active time accrues, not on start. The new count is written to
        // both appOpens and the "app_stats_app_opens" preference.
        val opens = appOpens.read() + 1L
        appOpens.write(opens)
        stats.store.preferences().edit().putLong("app_stats_app_opens", opens).apply()
    }
}
