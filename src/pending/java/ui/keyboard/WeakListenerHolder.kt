/*
 * Keeps the activity and the layout listener behind weak references, so this holder does not keep
 * either alive.
 */
package ui.keyboard

import fragments.HostActivity
import java.lang.ref.WeakReference

class WeakListenerHolder(
    activity: HostActivity,
    globalLayoutListener: KeyboardVisibilityListener
) {
    val activityRef = WeakReference(activity)
    val listenerRef = WeakReference(globalLayoutListener)
}
