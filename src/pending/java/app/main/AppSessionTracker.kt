package app.main

import analytics.AnalyticsUploader
import core.Analytics
import events.EventHelpers
import java.util.UUID
import lifecycle.AppLifecycleObserver
import maps.MapUtils
import app.session2.UserSession
import textui.AppHelpers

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
        EventHelpers.logProperty(
            "session_id",
            sessionId,
            Analytics.logger(userSession),
            "user_cold_start"
        )
        // Flushed right away so the start event is uploaded without waiting for other events.
        AnalyticsUploader.shared.flush()
    }

    override fun onRestart(millis: Long) {
        sessionId = UUID.randomUUID().toString()
        EventHelpers.logProperty(
            "session_id",
            sessionId,
            Analytics.logger(userSession),
            "user_foregrounded_app"
        )
        AnalyticsUploader.shared.flush()
    }

    override fun onActiveTimeAccrued(millis: Long) {
        Analytics.logger(userSession).log(
            MapUtils.pairsToMap(
                Pair("session_id", sessionId),
                Pair("timespent_in_seconds", (millis / 1000.0).toString())
            ), "user_backgrounded_app"
        )
        val stats = AppHelpers.appStats(userSession)
        val appOpens = stats.appOpens
        // Opens are counted when active time accrues, not on start. The new count is written to
        // both appOpens and the "app_stats_app_opens" preference.
        val opens = appOpens.read() + 1L
        appOpens.write(opens)
        stats.store.preferences().edit().putLong("app_stats_app_opens", opens).apply()
    }
}
