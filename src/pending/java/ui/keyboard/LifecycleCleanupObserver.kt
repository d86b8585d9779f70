/*
 * Removes the keyboard layout listener when its lifecycle owner is destroyed, reaching the
 * activity and the listener only through a WeakListenerHolder.
 */
package ui.keyboard

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleCleanupObserver(
    val owner: LifecycleOwner,
    val holder: WeakListenerHolder
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        owner.lifecycle.removeObserver(this)
        val activity = holder.activityRef.get()
        val listener = holder.listenerRef.get()
        // If either reference has been collected there is nothing to unregister; both references
        // are cleared in every case.
        if (activity != null && listener != null) {
            val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
            content.getRootView().viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        holder.activityRef.clear()
        holder.listenerRef.clear()
    }
}
