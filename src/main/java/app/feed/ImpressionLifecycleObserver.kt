package app.feed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lambdas2.WireApi

/** Process lifecycle observer of an [ImpressionCache]: one second after the app stops, the queued impressions are sent to the server. */
class ImpressionLifecycleObserver(val kind: Int, val cache: ImpressionCache) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        cache.handler.postDelayed({
            if (cache.impressions.isNotEmpty()) {
                WireApi.sendImpressions(cache.session, cache.impressionPayload()).enqueue(null)
            }
        }, 1000)
    }
}
