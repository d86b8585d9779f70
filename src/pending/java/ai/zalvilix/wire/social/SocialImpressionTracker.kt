/*
 * Measures how long each tracked post impression stays visible and adds those totals into the
 * shared SocialImpressionStore. The process-wide observer restarts the timing of visible
 * impressions when the app returns to the foreground, so time in the background is not counted. It
 * flushes when the app stops. The observer is removed when the given lifecycle is destroyed.
 */
package ai.zalvilix.wire.social

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import t0.PostImpression

class SocialImpressionTracker(lifecycle: Lifecycle, val impressionStore: SocialImpressionStore) {
    val impressions = HashMap<String, PostImpression>()

    val appStateObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            val now = System.currentTimeMillis()
            impressions.values.forEach { impression ->
                if (impression.isVisible) {
                    impression.visibleSinceMillis = now
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            flushImpressions()
        }
    }

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Unregisters the process observer so the tracker stops flushing after its owner is
            // gone.
            override fun onDestroy(owner: LifecycleOwner) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(appStateObserver)
            }
        })
        ProcessLifecycleOwner.get().lifecycle.addObserver(appStateObserver)
    }

    fun flushImpressions() {
        val now = System.currentTimeMillis()
        // Update durations of visible impressions.
        impressions.values.forEach { impression ->
            if (impression.isVisible) {
                // Example: visible since 1000 and now 1600 adds 600, then the start moves to 1600
                // so the next flush counts only later time.
                impression.durationMillis += now - impression.visibleSinceMillis
                impression.visibleSinceMillis = now
            }
        }
        // The check is strictly greater than 50 ms. Shorter impressions are not stored, and their
        // time is lost when all durations are zeroed below.
        val postsToFlush = impressions.map { (_, impression) -> impression }.filter { impression ->
            // Skip impressions with very short durations.
            impression.durationMillis > 50
        }
        // Add new impressions, summing durations with already stored ones.
        val storedImpressions = impressionStore.impressionsByPostId
        postsToFlush.forEach { impression ->
            val stored = storedImpressions[impression.postId]
            // Example: stored 300 plus flushed 600 stores 900. The entry stored is a copy()
            // result, not the tracked object whose duration is zeroed next.
            storedImpressions[impression.postId] =
                stored?.copy(durationMillis = stored.durationMillis + impression.durationMillis) ?: impression.copy()
        }
        // Zeroing after the flush means the next flush adds only the time since this one.
        impressions.values.forEach { impression ->
            impression.durationMillis = 0
        }
    }
}
