package lifecycle

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the app process: [isActive] while it is in the foreground. The first start calls
 * [onFirstStart], later ones [onRestart] with the milliseconds spent in the background; each stop
 * calls [onActiveTimeAccrued] with the milliseconds spent in the foreground.
 */
abstract class AppLifecycleObserver : DefaultLifecycleObserver {
    var isActive = false
    private var startedAt = 0L
    private var stoppedAt = 0L

    open fun onFirstStart() {}

    open fun onRestart(millis: Long) {}

    open fun onActiveTimeAccrued(millis: Long) {}

    override fun onStart(owner: LifecycleOwner) {
        isActive = true
        startedAt = SystemClock.elapsedRealtime()
        if (stoppedAt == 0L) onFirstStart() else onRestart(startedAt - stoppedAt)
    }

    override fun onStop(owner: LifecycleOwner) {
        isActive = false
        stoppedAt = SystemClock.elapsedRealtime()
        onActiveTimeAccrued(stoppedAt - startedAt)
    }
}
