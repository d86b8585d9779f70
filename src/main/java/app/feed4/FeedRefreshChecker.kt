/*
 * Reloads the first page of a feed when more than 30 minutes have passed since the last reload.
 * refreshIfExpired compares the wall clock with lastRefreshMillis, starts the reload in the
 * lifecycle scope, and returns whether it did so.
 */
package app.feed4

import androidx.lifecycle.LifecycleCoroutineScope
import app.feed.ImpressionTracker
import app.viewtracking.ComponentVisibilityObserver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

/**
 * A reusable worker class to check and trigger feed refreshes based on a time limit.
 */
class FeedRefreshChecker(
    val filter: LinksFeedFilter,
    val impressionTracker: ImpressionTracker,
    val viewabilityTracker: ComponentVisibilityObserver,
    val feedData: UserPostFeedModel,
    val lifecycleScope: LifecycleCoroutineScope,
    val count: Int
) {
    val channel = Channel<Int>(1)
    /**
     * Starts at zero, so the first call always finds the interval expired.
     */
    var lastRefreshMillis = 0L

    fun refreshIfExpired(): Boolean {
        val now = System.currentTimeMillis()
        // The comparison is strict: if the last reload was 1,800,000 ms ago (exactly 30 minutes)
        // this is false, and at 1,800,001 ms it is true.
        val shouldRefresh = (now - lastRefreshMillis).milliseconds > refreshInterval
        if (shouldRefresh) {
            lifecycleScope.launch {
                lastRefreshMillis = System.currentTimeMillis()
                feedData.loadInitialPage()
            }
        }
        return shouldRefresh
    }

    companion object {
        val refreshInterval = 30.minutes
        const val initialValue = 0
    }
}
