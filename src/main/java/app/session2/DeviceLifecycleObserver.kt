package app.session2

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Logs the app's process going to the foreground and to the background (with the time spent in
 * front) through [deviceSession]'s logEvent; kind 0 is the only kind.
 */
class DeviceLifecycleObserver(val deviceSession: DeviceSession, val kind: Int, val context: Context) : DefaultLifecycleObserver {
    private var foregroundSince = 0L

    override fun onStart(owner: LifecycleOwner) {
        foregroundSince = System.currentTimeMillis()
        deviceSession.logEvent("app_foregrounded")
    }

    override fun onStop(owner: LifecycleOwner) {
        val timeSpent = System.currentTimeMillis() - foregroundSince
        deviceSession.logEvent("app_backgrounded", mapOf("time_spent_ms" to timeSpent))
    }
}
