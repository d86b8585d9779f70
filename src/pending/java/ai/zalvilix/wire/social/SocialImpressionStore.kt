/*
 * Keeps impressions keyed by postId. SocialImpressionTracker writes into this map directly when it
 * flushes. Each time the whole app stops, a ClearImpressionsTask for this store is posted to the
 * main thread with a one-second delay.
 */
package ai.zalvilix.wire.social

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import i.ClearImpressionsTask
import l.UserSession
import t0.PostImpression

class SocialImpressionStore(val userSession: UserSession) {
    val impressionsByPostId = HashMap<String, PostImpression>()
    val mainHandler = Handler(Looper.getMainLooper())

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                mainHandler.postDelayed(ClearImpressionsTask(3, this@SocialImpressionStore), 1000)
            }
        })
    }

    fun mergeImpressions(payload: List<PostImpression>) {
        // A later entry with the same postId replaces an earlier one without summing durations.
        payload.forEach { impression -> impressionsByPostId[impression.postId] = impression }
    }
}
