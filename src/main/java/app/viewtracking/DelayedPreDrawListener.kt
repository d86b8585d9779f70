package app.viewtracking

import android.view.ViewTreeObserver

/** Schedules one viewability pass of [tracker] 100 ms after a draw, unless one is already pending. */
class DelayedPreDrawListener(private val tracker: ViewabilityTracker) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (!tracker.preDrawScheduled) {
            tracker.preDrawScheduled = true
            tracker.handler.postDelayed(tracker.scheduledTask, 100L)
        }
        return true
    }
}
