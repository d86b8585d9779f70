package touch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/** A TouchDelegate for [root] that offers each event to every delegate in [delegates] until one takes it. */
class CompositeTouchDelegate(root: View) : TouchDelegate(Rect(), root) {
    val delegates: MutableList<TouchDelegate> = ArrayList()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        for (delegate in delegates) {
            if (delegate.onTouchEvent(event)) return true
        }
        return false
    }
}
