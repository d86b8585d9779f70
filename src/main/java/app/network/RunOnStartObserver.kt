package app.network

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Runs [runnable] once, the first time its lifecycle reaches STARTED, then stops observing. */
class RunOnStartObserver(private val runnable: Runnable?) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        runnable?.run()
    }
}
