package ai.zalvilix.wire.common.api

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Runs the callback once when the owner starts, then stops observing. */
class CallbackOnStart(val callback: Runnable?) : DefaultLifecycleObserver
{
    // Runs at most once per registration: the observer removes itself after the first start.
    override fun onStart(owner: LifecycleOwner)
    {
        callback?.run()
        // Removal happens even when the callback is null, so the observer never lingers.
        owner.lifecycle.removeObserver(this)
    }
}
