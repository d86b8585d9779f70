package app.timing

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [DefaultLifecycleObserver] which tracks active (started) time for a given lifecycle.
 */
abstract class ActiveTimeTracker : DefaultLifecycleObserver {
    var started = false
    var lastStartMillis: Long = 0
    var lastStopMillis: Long = 0

    /** Called on a call to [onStart] that has no earlier call to [onStop] before it. */
    open fun onFirstStart() {}
    /**
     * Called on every call to [onStart] that follows a call to [onStop]. [elapsedMillis] indicates the amount
     * of elapsed time since the last call to [onStop], as measured with [SystemClock.elapsedRealtime].
     */
    abstract fun onRestart(elapsedMillis: Long)

    /**
     * Called once per stop with that start-stop span.
     */
    open fun onActiveTimeAccrued(millis: Long) {}

    final override fun onStart(owner: LifecycleOwner) {
        started = true
        lastStartMillis = SystemClock.elapsedRealtime()
        // A zero lastStopMillis means no stop has happened yet, so that start goes to onFirstStart
        // instead of onRestart.
        if (lastStopMillis == 0L) {
            onFirstStart()
        } else {
            onRestart(SystemClock.elapsedRealtime() - lastStopMillis)
        }
    }

    final override fun onStop(owner: LifecycleOwner) {
        lastStopMillis = SystemClock.elapsedRealtime()
        // Accrued time runs from the latest start to this stop; for example, a start at 5000 and a
        // stop at 8000 gives 3000.
        onActiveTimeAccrued(SystemClock.elapsedRealtime() - lastStartMillis)
        started = false
    }
}
