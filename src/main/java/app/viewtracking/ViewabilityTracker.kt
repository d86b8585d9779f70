/*
 * Tracks views for viewability on the activity's window. trackView records each new view and posts
 * the shared ViabilityTask 100 ms later, and that task clears preDrawScheduled and reports
 * changes. A DelayedPreDrawListener is added to the decor view's observer only if that observer is
 * alive.
 */
package app.viewtracking

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import app.support.ViewabilityListener
import java.util.WeakHashMap

class ViewabilityTracker (
    activity: Activity,
    val listener: ViewabilityListener,
) {
    var preDrawScheduled: Boolean = false
    /**
     * Weak keys let collected views drop out without an explicit untrack call.
     */
    val viewStates = WeakHashMap<View, TrackingInfo>()

    val viewTreeObserver: ViewTreeObserver
    val handler: Handler
    val scheduledTask: ViabilityTask
    var preDrawListener: DelayedPreDrawListener? = null

    init {
        this.viewTreeObserver = activity.window.decorView.viewTreeObserver
        val looper = Looper.myLooper()!!
        this.handler = Handler(looper)
        this.scheduledTask = ViabilityTask(this)
        if (this.viewTreeObserver.isAlive) {
            preDrawListener = DelayedPreDrawListener(this)
            this.viewTreeObserver.addOnPreDrawListener(this.preDrawListener)
        }
        else {
            timber.log.Timber.Forest.d("Viewability tracker root view is not alive")
        }
    }

    fun trackView(view: View) {
        if (viewStates.get(view) == null) {
            viewStates.put(view, TrackingInfo(view))
            // The flag merges calls, so ten views tracked within 100 ms post one task, not ten.
            if (!preDrawScheduled) {
                preDrawScheduled = true
                handler.postDelayed(scheduledTask, 100L)
            }
        }
    }
}
