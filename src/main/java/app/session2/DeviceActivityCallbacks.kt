/*
 * Keeps a count of started activities and the currently resumed activity for the device session,
 * both updated from the application's lifecycle callbacks.
 */
package app.session2

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Counts the device's started activities and keeps the one in front for [deviceSession]. */
class DeviceActivityCallbacks(val deviceSession: DeviceSession) : Application.ActivityLifecycleCallbacks {
    var startedCount = 0
    var resumedActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { startedCount++ }
    override fun onActivityResumed(activity: Activity) { resumedActivity = activity }
    /**
     * Clears only when the paused activity is still the stored one, so a pause that arrives after
     * another activity's resume keeps the newer one.
     */
    override fun onActivityPaused(activity: Activity) { if (resumedActivity === activity) resumedActivity = null }
    override fun onActivityStopped(activity: Activity) { startedCount-- }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
