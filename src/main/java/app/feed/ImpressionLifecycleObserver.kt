package app.feed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.support.AppGlobals

/**
 * Process lifecycle observer of an [ImpressionCache]: one second after the app stops, the queued impressions are
 * taken as a payload and [ImpressionFlushTask] stores it and uploads every stored payload, off the main thread.
 */
class ImpressionLifecycleObserver(val kind: Int, val cache: ImpressionCache) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        cache.handler.postDelayed({
            AppGlobals.executor.execute(ImpressionFlushTask(cache, cache.impressionPayload(), 0))
        }, 1000)
    }
}
