package ai.zalvilix.wire.common.lifecycle

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class AppStateListener :
  DefaultLifecycleObserver {
  var visible = false
  var stoppedAt = 0L

  open fun onFirstForeground() {
  }

  open fun onForeground(ms: Long) {
  }

  open fun onBackground() {
  }

  /**
   * Runs on every start. stoppedAt is 0 only before the first onStop, so later starts get the
   * milliseconds spent in the background.
   */
  final override fun onStart(owner: LifecycleOwner) {
    this.visible = true

    SystemClock.elapsedRealtime()
    if (stoppedAt == 0L) onFirstForeground() else onForeground(SystemClock.elapsedRealtime() - stoppedAt)
  }

  final override fun onStop(owner: LifecycleOwner) {
    // Set before onBackground, and visible stays true while onBackground runs.
    this.stoppedAt = SystemClock.elapsedRealtime()

    SystemClock.elapsedRealtime()
    onBackground()

    this.visible = false
  }
}
