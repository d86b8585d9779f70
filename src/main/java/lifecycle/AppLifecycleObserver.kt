/*
 * Tracks app visibility on elapsedRealtime: onStart picks a first start or a restart with the time
 * since the last stop, and onStop reports how long the app was visible.
 */
package lifecycle

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class AppLifecycleObserver :
  DefaultLifecycleObserver {
  var visible = false
  val isActive: Boolean get() = visible
  var stoppedAt = 0L
  private var startedAt = 0L

  open fun onFirstStart() {
  }

  open fun onRestart(ms: Long) {
  }

  open fun onActiveTimeAccrued(ms: Long) {
  }

  final override fun onStart(owner: LifecycleOwner) {
    this.visible = true

    startedAt = SystemClock.elapsedRealtime()
    // A zero stoppedAt means no stop yet; stopping at 10000 and restarting at 13000 gives
    // onRestart(3000).
    if (stoppedAt == 0L) onFirstStart() else onRestart(SystemClock.elapsedRealtime() - stoppedAt)
  }

  final override fun onStop(owner: LifecycleOwner) {
    // Set before onActiveTimeAccrued, and visible stays true while it runs.
    this.stoppedAt = SystemClock.elapsedRealtime()

    SystemClock.elapsedRealtime()
    onActiveTimeAccrued(stoppedAt - startedAt)

    this.visible = false
  }
}
