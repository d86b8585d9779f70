/*
 * Measures how long feed items stay on screen and merges that time into a shared impression cache.
 * Callers report items entering and leaving view through updateViewability, which opens and closes
 * timing intervals per item id. Scroll and lifecycle observers registered on construction drive
 * the scrolled flag and later flushes. flush closes open intervals, writes items viewed longer
 * than 50 ms into the cache, and then zeroes the running totals.
 */
package app.feed

import ai.zalvilix.wire.models.Impression
import ai.zalvilix.wire.models.SourceMapping
import androidx.lifecycle.ProcessLifecycleOwner
import app.enums.PostKind
import androidx.fragment.app.Fragment
import app.lambdas2.ContentTransformer
import app.log.KLog
import app.logging.ReportedError
import io.sentry.Sentry

class ImpressionTracker(fragment: Fragment, val source: SourceMapping, val impressionStore: ImpressionCache) {
    /**
     * Kind 0 sets the scrolled flag on the first vertical movement.
     */
    val scrollListener = ScrollListener(0, this)
    val processObserver = AppVisibilityObserver(this, 1)
    /**
     * Keyed by the selector's result, which can be null, so several items without an id share one
     * entry.
     */
    val impressions = mutableMapOf<String?, FeedImpression>()
    var scrolled = false
    /**
     * Start of the session, used by flush to compute the elapsed session time.
     */
    var sessionStart: Long = System.currentTimeMillis()

    init {
        val listeners = fragment.lifecycle
        val observer = AppVisibilityObserver(this, 0)
        listeners.addObserver(observer)
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // The fragment observer follows the fragment's lifecycle, and processObserver follows the
        // whole app's process lifecycle.
        lifecycle.addObserver(processObserver)
    }

    fun updateViewability(newlyViewablePosts: List<Any>, newlyNotViewablePosts: List<Any>, selector: (Any) -> String?, idSelector: (Any) -> Any?, postKind: PostKind?, mapping: SourceMapping?) {
        val currentTime = System.currentTimeMillis()
        val s = this.impressions
        for (item in newlyViewablePosts) {
            val itemId = selector(item)
            val impression = s[itemId]
            if (impression != null) {
                // A viewable item starts a new interval; reporting an item that is already
                // viewable is logged as an error and leaves its interval open.
                if (!impression.viewable) {
                    impression.viewable = true
                    impression.viewableStartAtMs = currentTime
                } else {
                    val err1 = ReportedError("impression.viewable should not change from true to true. " + impression.subjectId)
                    KLog.instance.error(err1)
                    if (!ReportedError.sentryEnabled) {
                        Sentry.captureException(err1)
                    }
                }
            } else {
                // A first sighting creates the record. A null id becomes an empty string, the kind
                // falls back to ARTICLE, and the source falls back to the tracker's own mapping.
                val feedImpression = FeedImpression(itemId.orEmpty(), postKind ?: PostKind.ARTICLE, idSelector(item) as String?, viewableStartAtMs = currentTime, source = mapping ?: this.source)
                s[itemId] = feedImpression
            }
        }
        for (item in newlyNotViewablePosts) {
            val id = selector(item)
            val impression = s[id]
            // Items never seen, or already off screen, are skipped so no interval is closed twice.
            if (impression == null || !impression.viewable) continue
            impression.viewable = false
            // Adds the closed interval, for example viewable at 1000 ms and hidden at 1600 ms adds
            // 600 ms.
            impression.runningDurationInMs = impression.runningDurationInMs + (currentTime - impression.viewableStartAtMs)
        }
    }

    fun flush(isIdle: Boolean) {
        val now = System.currentTimeMillis()
        val elapsed = now - this.sessionStart
        check(elapsed >= 0L) { "session time should be positive" }
        for (impression in this.impressions.values) {
            // Banks the open interval and restarts it at now, so time counted here is not counted
            // again at the next flush.
            if (impression.viewable) {
                impression.runningDurationInMs = impression.runningDurationInMs + (now - impression.viewableStartAtMs)
                impression.viewableStartAtMs = now
            }
        }
        // An idle flush before any scroll and within the first 8 seconds stores nothing. The
        // totals gathered above are kept, because the reset below is never reached.
        if (isIdle && !this.scrolled && elapsed < 8000L) {
            return
        }
        // Items with 50 ms or less of accumulated time are not written.
        val viewed = this.impressions.values.filter<FeedImpression>(object : Function1<FeedImpression, Boolean> {
            override fun invoke(impression: FeedImpression): Boolean {
                return impression.runningDurationInMs > 50L
            }
        })
        val storeTime = System.currentTimeMillis()
        for (impression in viewed) {
            val id = impression.subjectId
            val map = this.impressionStore.impressions
            val existing = map[id]
            // Merges with any cached entry. Dwell time and session time are summed, createdAt
            // keeps the first store time, and the update time is always this flush, for example
            // 200 ms cached plus 300 ms new gives 500 ms.
            val newImpression = Impression(impression.subjectType, impression.subjectId, impression.runningDurationInMs + (existing?.dwellTime ?: 0L), elapsed + (existing?.sessionTime ?: 0L), if (existing == null) storeTime else existing.createdAt, storeTime, impression.source, impression.impressionExtra, null)
            val key = impression.subjectId
            map[key] = newImpression
        }
        // Zeroes every record, including those under 50 ms, so the next flush counts only time
        // gathered after this one.
        for (impression in this.impressions.values) {
            impression.runningDurationInMs = 0L
        }
    }

    companion object {
        /**
         * Tracks user posts by their id, with PostKind.POST, passing groupId into the id
         * transformer.
         */
        fun trackPosts(tracker: ImpressionTracker, newlyViewablePosts: List<Any>, newlyNotViewablePosts: List<Any>, mapping: SourceMapping? = null, groupId: String? = null) {
            val selector = FieldSelector.postId
            val idSelector = ContentTransformer(groupId, 10)
            tracker.updateViewability(newlyViewablePosts, newlyNotViewablePosts, selector, idSelector, PostKind.POST, mapping)
        }
    }
}
