package app.feed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** Observe lifecycle changes for a [VisibilityTracker]. */
class AppVisibilityObserver(
    val tracker: VisibilityTracker,
    val kind: Int,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // Pending visibility is flushed before the app-level observer is detached.
                tracker.flush(true)
                ProcessLifecycleOwner.get().lifecycle.removeObserver(tracker.appObserver)
            }
            else -> super.onDestroy(owner)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onStart(owner)
            else -> {
                // Restart the visible time of every item that is still visible.
                val startedAt = System.currentTimeMillis()
                // Resetting both times means time spent stopped is never counted as visible time.
                tracker.startedAt = startedAt
                tracker.isStopped = false
                for (item in tracker.trackedViews.values) {
                    if (item.isVisible) {
                        item.visibleSince = startedAt
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onStop(owner)
            else -> tracker.flush(true)
        }
    }
}
