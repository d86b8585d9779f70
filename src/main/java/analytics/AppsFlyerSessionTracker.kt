/*
 * Sends events to AppsFlyer and counts app sessions in device preferences, logging an event when
 * the count reaches a milestone.
 */
package analytics

import ai.zalvilix.wire.application.WireApplication
import androidx.core.content.edit
import com.appsflyer.AppsFlyerLib
import app.session2.deviceSession
import kotlin.time.Duration.Companion.hours
import app.support.AppGlobals

object AppsFlyerSessionTracker {

  @JvmField
  val SESSION_TIMEOUT_MS = 6.hours.inWholeMilliseconds

  @JvmField
  val SESSION_COUNT_MILESTONES = setOf(1, 2, 3, 4, 5, 10, 15, 20, 30, 50)

  fun logEvent(
    eventName: String,
    params: Map<String, Any> = emptyMap(),
    context: WireApplication = AppGlobals.appContext
  ) {
    AppsFlyerLib.getInstance().logEvent(context, eventName, params)
  }

  fun trackAppOpen() {
    val prefs = deviceSession.preferences
    val now = System.currentTimeMillis()
    val lastOpen = prefs.getLong("appsflyer_app_last_session_open_time", 0L)
    // A new session needs more than six hours since the last counted one; a first run reads 0 and
    // always counts. Opens inside the window leave the stored time unchanged, so the window runs
    // from the last counted open.
    if (now - lastOpen > SESSION_TIMEOUT_MS) {
      val newCount = prefs.getInt("appsflyer_app_session_count", 0) + 1
      // A stored count of 4 becomes 5 and logs "app_open_session_count_5"; counts 6 through 9 log
      // nothing.
      if (newCount in SESSION_COUNT_MILESTONES) {
        logEvent("app_open_session_count_$newCount")
      }
      prefs.edit {
        putInt("appsflyer_app_session_count", newCount)
        putLong("appsflyer_app_last_session_open_time", now)
      }
    }
  }
}
