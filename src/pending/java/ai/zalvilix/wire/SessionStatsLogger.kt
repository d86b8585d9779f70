/*
 * Logs cold starts, foregrounding and backgrounding for one session, and on each move to the
 * background increments the stored app-open count.
 */
package ai.zalvilix.wire

import ai.zalvilix.wire.common.lifecycle.AppStateListener
import androidx.compose.ui.platform.h0_2
import k2.b1_2
import sessions.UserSession
import yc.y_2

class SessionStatsLogger(
    val session: UserSession
) : AppStateListener() {

    override fun onBackground() {
        b1_2.T(session).logEvent(y_2.j, "user_backgrounded_app")
        val stats = h0_2.E(session)
        val appOpens = stats.appOpens
        val count = appOpens.value + 1L
        appOpens.value = count
        // The in-memory value is updated first, and apply() writes in the background.
        stats.storage.sharedPreferences().edit().putLong("app_stats_app_opens", count).apply()
    }

    override fun onFirstForeground() {
        b1_2.T(session).logEvent(y_2.j, "user_cold_start")
    }

    override fun onForeground(backgroundDuration: Long) {
        b1_2.T(session).logEvent(y_2.j, "user_foregrounded_app")
    }
}
