package app.session2

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.AppServices
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Logs the app's process going to the foreground and to the background (with the time spent in
 * front) through [deviceSession]'s logEvent, and checks Play for an app update on each start; kind 0 is the only kind.
 */
class DeviceLifecycleObserver(val deviceSession: DeviceSession, val kind: Int, val context: Context) : DefaultLifecycleObserver {
    private var foregroundSince = 0L

    override fun onStart(owner: LifecycleOwner) {
        foregroundSince = System.currentTimeMillis()
        deviceSession.logEvent("app_foregrounded")
        // Each process start asks Play for an update; one on offer is what the feed's upgrade upsell starts.
        AppUpdateManagerFactory.create(context).appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) AppServices.appUpdates.availableUpdate.value = info
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val timeSpent = System.currentTimeMillis() - foregroundSince
        deviceSession.logEvent("app_backgrounded", mapOf("time_spent_ms" to timeSpent))
    }
}
