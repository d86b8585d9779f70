/*
 * Forwards lifecycle callbacks to an ImpressionTracker, and kind picks the role. Kind 0 reacts
 * only to destroy: it flushes the tracker and detaches the tracker's processObserver from the
 * process lifecycle. Any other kind flushes on stop and, on start, restarts the tracker's session
 * and visibility clocks. Both roles work on the tracker's shared impressions map and sessionStart.
 */
package app.feed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** Observe lifecycle changes for an [ImpressionTracker]. */
class AppVisibilityObserver(
    val tracker: ImpressionTracker,
    val kind: Int,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                tracker.flush(true)
                ProcessLifecycleOwner.get().lifecycle.removeObserver(tracker.processObserver)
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
                tracker.sessionStart = startedAt
                for (item in tracker.impressions.values) {
                    if (item.viewable) {
                        // Only items still marked viewable get the new start time, so time spent
                        // while stopped is not added to their viewable time.
                        item.viewableStartAtMs = startedAt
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
